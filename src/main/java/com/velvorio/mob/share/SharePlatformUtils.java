/*
 * Downloads a PDF from a URL into a directory given by FileUtils and, once the download completes,
 * offers it to WeChat through an ACTION_SEND intent. setDownload first requests external storage
 * read and write permissions. Only when all are granted does it delete any old file at the target
 * path, set up FileDownloader and start the task, whose completed callback calls shareFileToWx.
 * shareFileToWx checks that WeChat is installed, builds a Uri and MIME type through FileUtils, and
 * starts the share only if some activity resolves the intent. getFileName extracts a bare file
 * name from a path.
 */
package com.velvorio.mob.share;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velvorio.tools.FileUtils;
import com.velvorio.tools.ToasterUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class SharePlatformUtils {

    public static void showShare(Context context, String platformToShare, final String title, final String titleUrl, final String imgUrl, final String info) {
    }

    public static void showShare(Context context, String platformToShare, final String title, final String titleUrl, final String imgUrl, final String info, boolean isDisappearsharetoast) {

    }

    /**
     * The filename argument gets .pdf appended, so pass it without an extension; nothing is
     * returned, and results show up only through logs, the share or toasts.
     */
    public static void setDownload(Context context, String fileUrl, String filename) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        String path = FileUtils.getFileDirPathOne(context) + "/" + filename + ".pdf";
                        // Clears whatever sits at the target path before downloading, so a
                        // repeated call with the same filename starts from an empty location.
                        FileUtils.deleteFile(path);
                        // The downloader is initialised with the context on every call, before
                        // getImpl creates the task.
                        FileDownloader.setup(context);
                        // Progress callbacks are capped at 100 for the whole download; the task
                        // writes to path, and completed hands that same path to the share.
                        FileDownloader.getImpl().create(fileUrl)
                                .setPath(path)
                                .setCallbackProgressTimes(100)
                                .setListener(new FileDownloadListener() {

                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        // Fraction of bytes received: 512 of 2048 gives 0.25,
                                        // logged as 25.0. The float cast avoids integer division
                                        // to 0, and a totalBytes of 0 yields Infinity or NaN
                                        // rather than an exception.
                                        final float percent = soFarBytes / (float) totalBytes;
                                        Logger.d("========================= progress " + percent * 100);
                                    }


                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        // 下载完成后分享到微信
                                        Logger.d("========================= completed " + path);
                                        // The share starts only after the whole file is written,
                                        // reusing the path computed before the download began.
                                        shareFileToWx(context, new File(path));

                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        // Failures are only logged; the user gets no share and no
                                        // message.
                                        Logger.d("========================= error " + e.getMessage());
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                    }

                                    @Override
                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    }


                                    @Override
                                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                                    }

                                    @Override
                                    protected void blockComplete(BaseDownloadTask task) {

                                    }

                                }).start();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                          // If either storage permission is refused, nothing is downloaded and
                          // only this toast appears.
                          ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });


    }

    /**
     * Returns the text between the last slash and the last dot, so "/dir/report.pdf" gives
     * "report"; with no slash or no dot it returns "a1".
     */
    public static String getFileName(String pathandname) {
        String endString = "a1";
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return endString;
        }
    }


    /**
     * Can be called on its own with any existing file; the MIME type comes from the file's
     * absolute path.
     */
    public static void shareFileToWx(Context context, File file) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Stops with a toast when WeChat is not installed, before any Uri or intent is built.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileUtils.getUriForFile(context, file);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);

        share.setType(FileUtils.getMimeType(file.getAbsolutePath()));
        // FLAG_ACTIVITY_NEW_TASK lets the share start even when context is not an Activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        // Restricting the package sends the intent straight to WeChat instead of through a
        // chooser, so resolution fails if WeChat has no handler for this type.
        share.setPackage("com.tencent.mm");//微信

        // 检查是否有处理该分享的应用
        if (share.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(share);
        } else {
            Toast.makeText(context, "没有可以处理该pdf文件的应用", Toast.LENGTH_SHORT).show();
        }
    }


}
