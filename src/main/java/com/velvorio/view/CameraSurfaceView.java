/*
 * Runs the camera preview for the whole life of the surface: surfaceCreated opens the camera and
 * starts the preview, surfaceChanged restarts it, and surfaceDestroyed releases it. takePicture
 * and onDraw each work out the same card rectangle from the view size, so a change to one must be
 * copied to the other.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Camera preview for scanning an ID or bank card. takePicture captures a frame and hands it to
 * IdRunable, which crops it to the card frame that CameraTopRectView draws and posts the file as a
 * ScanIdEvent; freshCamera restarts the preview after a capture. The torch can be switched on and
 * off.
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Null whenever the surface does not exist or opening failed; every method that uses it checks
     * for null first.
     */
    private Camera mCamera;
    /**
     * Cleared on release, because the torch state belongs to the camera that was just released.
     */
    private boolean lightOn;
    private String title = "";
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
        // A SurfaceView skips onDraw unless told otherwise, and onDraw is needed to draw the
        // title.
        setWillNotDraw(false);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The hint drawn above the card frame.
     */
    public void setTitle(String title) {
        // Null becomes "" so that onDraw's isEmpty check cannot throw.
        this.title = title == null ? "" : title;
        setContentDescription(this.title);
        invalidate();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when the device has no back-facing camera.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            // Turns only the preview to portrait; the captured JPEG data keeps the sensor's
            // orientation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                // The focus mode is set only when the camera supports it, because setParameters
                // rejects parameters the camera does not support.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // A camera that opened but then failed to start is released, so it is not left held.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        freshCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                // stopPreview can throw when the preview is already stopped; the error is ignored
                // so that release still runs.
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
        lightOn = false;
    }

    /**
     * Captures a frame; the crop and the ScanIdEvent follow on a worker thread.
     */
    public void takePicture() {
        if (mCamera == null) {
            // Callers must capture only while the surface exists.
            throw new IllegalStateException("camera not open");
        }
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        float density = getResources().getDisplayMetrics().density;
        int rectWidth = viewWidth - (int) (20 * density + 0.5f);
        // The frame keeps the 85.6 by 54 proportion of a card. Example: width 1080 at density 3
        // gives a margin of 60, a rectWidth of 1020 and a rectHeight of 643.
        int rectHeight = (int) (rectWidth * 54 / 85.6);
        final int left = (viewWidth - rectWidth) / 2;
        final int right = left + rectWidth;
        // The frame's centre sits a third of its height above the view's centre. Example: a height
        // of 1920 gives top 960 - 321 - 214 = 425 and bottom 1068. The clamps keep the frame
        // inside the view.
        final int top = Math.max(0, viewHeight / 2 - rectHeight / 2 - rectHeight / 3);
        final int bottom = Math.min(viewHeight, top + rectHeight);
        // The JPEG callback arrives on the thread that opened the camera, here the UI thread, so
        // decoding and cropping run on a new thread.
        mCamera.takePicture(null, null, (data, camera) ->
                new Thread(new IdRunable(data, viewWidth, viewHeight, left, right, top, bottom, getContext())).start());
    }

    /**
     * Restarts the preview, which stops after each capture.
     */
    public void freshCamera() {
        if (mCamera == null) {
            return;
        }
        try {
            // The preview is stopped before the display is set again, so a resized surface is
            // picked up when the preview restarts.
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOpenLight() {
        return lightOn;
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // An unsupported mode is ignored, and lightOn keeps its old value.
            if (modes == null || !modes.contains(mode)) {
                return;
            }
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
            // Runs only after setParameters has succeeded, so lightOn matches the mode the camera
            // actually accepted.
            lightOn = Camera.Parameters.FLASH_MODE_TORCH.equals(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (title.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int rectWidth = getWidth() - (int) (20 * density + 0.5f);
        int rectHeight = (int) (rectWidth * 54 / 85.6);
        // This top is not clamped as in takePicture. The baseline is kept at least one text size
        // down, so the text is not cut off. Example: top 425 at density 3 puts the baseline at
        // 377.
        int top = getHeight() / 2 - rectHeight / 2 - rectHeight / 3;
        canvas.drawText(title, getWidth() / 2f, Math.max(titlePaint.getTextSize(), top - 16 * density), titlePaint);
    }
}
