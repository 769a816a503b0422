/*
 * Receives the start and the outcome of one download, on the main thread.
 */
package com.velvorio.tools.download;

/**
 * 下载的回调（主线程）：onPrepare，然后 onSuccess(保存路径) 或 onFailed
 */
public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);
}
