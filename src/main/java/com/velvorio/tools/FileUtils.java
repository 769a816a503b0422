/*
 * Finds the app's file directory, preferring app-specific external storage and falling back to
 * internal storage, and adds helpers for file names, deletion, FileProvider URIs and MIME types.
 */
package com.velvorio.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用的文件目录与文件操作
 */
public class FileUtils {

    /**
     * 应用的文件目录，以 "/" 结尾
     */
    public static String getFileDirPath(Context context) {
        return getFileDirPathOne(context) + File.separator;
    }

    /**
     * 应用的文件目录，不以 "/" 结尾
     */
    public static String getFileDirPathOne(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used in that case.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 地址中最后一个 "/" 之后的文件名（去掉 "?" 之后的参数）
     */
    public static String extractFileNameFromURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Returns false both when the file is missing and when the delete fails.
        return file.exists() && file.delete();
    }

    /**
     * 供其他应用读取的文件地址（FileProvider，authority 为 包名 + ".fileprovider"）
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 按扩展名得到 MIME 类型，未知时为任意类型
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // Lower-casing lets "PHOTO.JPG" map to image/jpeg.
        String type = TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }
}
