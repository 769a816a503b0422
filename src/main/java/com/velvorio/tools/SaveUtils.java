/*
 * Copies a local video file into the shared Movies collection. From Android 10 it inserts a
 * MediaStore row and streams the file into that Uri. Before that it writes into the public Movies
 * directory and broadcasts a media scan so the gallery lists the file. Exceptions inside the copy
 * are caught and reported as false.
 */
package com.velvorio.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 保存到系统相册
 */
public class SaveUtils {

    /**
     * 把本地视频复制到相册（Movies 目录）；失败时返回 false
     */
    public static boolean saveVideoToAlbum(Context context, String path) {
        File source = new File(path);
        // A missing file or a directory returns false before storage is touched.
        if (!source.isFile()) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, source.getName());
                // The MIME type is set to video/mp4 whatever the source extension is.
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the row cannot be created.
                if (uri == null) {
                    return false;
                }
                // openOutputStream can return null; copy turns that into an IOException, so the
                // catch returns false.
                try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (!dir.exists()) {
                    // If mkdirs fails, the FileOutputStream below throws and the method returns
                    // false.
                    dir.mkdirs();
                }
                // A file with the same name already in Movies is overwritten.
                File target = new File(dir, source.getName());
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Neither stream is closed here; the callers'
     * try-with-resources close them.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        if (out == null) {
            throw new java.io.IOException("no output stream");
        }
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
