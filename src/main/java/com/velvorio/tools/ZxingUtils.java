/*
 * Renders a QR code into a bitmap with ZXing and can draw a logo over its centre.
 */
package com.velvorio.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码
 */
public class ZxingUtils {

    /**
     * 生成二维码图片，logo 不为 null 时画在中间；内容为空或生成失败时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        // An empty content string or a non-positive size returns null before encoding.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H recovers the most damage, which keeps the code readable under the centred
            // logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A quiet zone of one module, narrower than ZXing's default.
            hints.put(EncodeHintType.MARGIN, 1);
            // Encoded at exactly width by height, so each bitmap pixel below reads one matrix
            // cell.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index y*width+x, matching setPixels with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // The logo square is one fifth of the shorter side. For example, 500 by 400 gives
                // 80, placed at left 210 and top 160.
                int size = Math.min(width, height) / 5;
                int left = (width - size) / 2;
                int top = (height - size) / 2;
                // A null source rect draws the whole logo into the square, stretching it if its
                // aspect ratio differs.
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
