/*
 * Decodes a captured image byte array, rotates it 90 degrees, scales it to the given width and
 * height, crops the rectangle bounded by left, top, right and bottom, and writes the crop as a
 * JPEG under the app file directory. The constructor only stores the inputs; run does all the work
 * once and is meant to run off the main thread. On success it posts a ScanIdEvent with code 2 and
 * the file path on the default EventBus. After closing the stream it posts a ScanIdEvent with code
 * 1, on failure as well as success, unless data was null.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.velvorio.module_all.event.ScanIdEvent;
import com.velvorio.tools.FileUtils;
import com.velvorio.tools.ToasterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public class IdRunable implements Runnable {

   private byte[] data;
    /**
     * Target size for scaling and the crop bounds, all in pixels of the scaled bitmap, not of the
     * decoded image.
     */
    int width, height, left, right, top, bottom;
    private Context context;

    public IdRunable(byte[] data, int width, int height, int left, int right, int top, int bottom, Context context) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.context = context;
    }

    @Override
    public void run() {

        // Returning here skips the try block, so no ScanIdEvent of either code is posted for null
        // data.
        if (data == null) {
            return;
        }
                OutputStream os = null;
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // When storage is not mounted only the toast below is shown, but the finally
                    // block still posts code 1.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The current time in milliseconds makes the file name differ between
                        // calls.
                        String path = FileUtils.getFileDirPath(context) + "dyk" + System.currentTimeMillis() + ".JPEG";
                        Matrix m = new Matrix();
                        // These locals shadow the fields and hold the decoded size; a null decode
                        // result throws here and is caught below.
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        // A 90 degree rotation swaps the sides, e.g. a 640x480 decode becomes
                        // 480x640 before scaling.
                        m.setRotate(90);
                        mBitMap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
                        System.out.println("执行了吗+3");
                        final File file = new File(path);
                        if (!file.exists()) {
                            file.createNewFile();
                            System.out.println(file.getName());
                        }
                        os = new FileOutputStream(file);
                             // Scales to exactly this.width by this.height, ignoring the rotated
                             // image's aspect ratio.
                             Bitmap mBitMapccd = Bitmap.createScaledBitmap(mBitMap, this.width, this.height, true);
                              // The crop is right - left wide and bottom - top tall, e.g. width
                              // 1000 with left 100 and right 900 gives 800; bounds outside the
                              // scaled bitmap make createBitmap throw, which lands in the catch so
                              // only code 1 is posted.
                              final Bitmap bitmapInto = Bitmap.createBitmap(mBitMapccd, left, top, right - left, bottom - top);
                               bitmapInto.compress(Bitmap.CompressFormat.JPEG, 100, os);

                                // Code 2 carries the path of the file just written.
                                EventBus.getDefault().post(new ScanIdEvent(2,path));
                            if (!bitmapInto.isRecycled()) {
                                bitmapInto.recycle();
                            }

                        if (mBitMap.isRecycled() == false) {
                            mBitMap.recycle();
                        }



                    } else {
                        ToasterUtils.show("没有检测到内存卡");
                    }
                } catch (Exception e) {
                    // Failures in decoding, file creation or bitmap operations end here, so code 2
                    // is never posted for them.
                    e.printStackTrace();
                } finally {
                        try {
                            if (os != null) {
                                os.flush();
                                os.close();
                            }
                             // Posted after the stream is closed on every path that entered the
                             // try, whether the save worked or not.
                             EventBus.getDefault().post(new ScanIdEvent(1));
                         } catch(IOException e){
                            e.printStackTrace();
                         }
                    }
    }

    /**
     * Holds the rotated bitmap until the crop is saved, then it is recycled.
     */
    private Bitmap mBitMap;
}
