/*
 * Makes saved images and videos show up in the media library by three routes: a scan-file
 * broadcast on a file URI, a MediaScannerConnection that scans one path once connected, and a
 * MediaStore insert built from ContentValues. saveVideo chains getVideoContentValues, an insert
 * into the external video table and a broadcast on the returned row URI. getImageContentValues
 * only builds the values and leaves the insert to its caller.
 */
package com.velvorio.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class MdFileUtils {


    /**
     * 通知媒体库扫描该文件
     */
    public static void saveImage(Context context, File mFile) throws FileNotFoundException {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mFile)));
    }

    /**
     * Each refreshAlbum call replaces this connection, and the callback reaches the connection
     * through this field rather than through a local.
     */
    private MediaScannerConnection mMediaScanner;

    //如果创建文件时已经指定文件路径，则可以通过该方法更新到相册上
    public void refreshAlbum(Context context, final String fileAbsolutePath, final boolean isVideo) {
        // A scan can only be requested once the service is connected, so scanFile is placed in
        // onMediaScannerConnected and connect() is called last.
        mMediaScanner = new MediaScannerConnection(context,
                new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        if (mMediaScanner.isConnected()) {
                            // Scanned as video/mp4 when isVideo is set, otherwise as image/jpeg.
                            mMediaScanner.scanFile(fileAbsolutePath, isVideo ? "video/mp4" : "image/jpeg");
                        }
                    }

                    // Completion is ignored, so callers get no signal that the scan finished.
                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });
        mMediaScanner.connect();
    }


    //如果知道file 的 uri则也可以通过provider更新
    public static ContentValues getImageContentValues(Context context, File f, long takeTimeInMillis) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, f.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, f.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_TAKEN is in milliseconds while DATE_MODIFIED and DATE_ADDED take seconds, hence the
        // division: 5000 ms gives 5.
        values.put(MediaStore.Images.Media.DATE_TAKEN, takeTimeInMillis);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, takeTimeInMillis / 1000);
        values.put(MediaStore.Images.Media.DATE_ADDED, takeTimeInMillis / 1000);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // DATA records the absolute path; SIZE comes from File.length(), which is 0 for a file
        // that does not exist.
        values.put(MediaStore.Images.ImageColumns.DATA, f.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, f.length());

        // The Images.Media keys for display name and MIME type name the same columns as these
        // MediaColumns keys, so the same values are written again; RELATIVE_PATH places the row
        // under DCIM.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        return values;
    }

    /**
     * 保存视频文件
     */
    public static void saveVideo(Context context, File mFile) {
        ContentResolver localContentResolver = context.getContentResolver();
        ContentValues localContentValues = getVideoContentValues(context, mFile, System.currentTimeMillis());
        // The insert adds a row that points at the file, and the returned row URI is what the scan
        // broadcast then carries.
        Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
    }

    public static ContentValues getVideoContentValues(Context context, File mFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, mFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, mFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        // As with images, the modified and added times are the millisecond value divided by 1000.
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong / 1000);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong / 1000);
        localContentValues.put(MediaStore.Video.Media.DATA, mFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, mFile.length());
        return localContentValues;
    }

}
