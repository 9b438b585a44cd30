/*
 * Contract for fetching a URL into a file named fileName under saveDir, with start, progress,
 * outcome and cancellation delivered to a DownloadListener.
 */
package com.king.app.updater.http;

import java.io.File;
import java.io.Serializable;

public interface Downloader {
    void download(String url, String saveDir, String fileName, DownloadListener listener);

    /**
     * Being Serializable, a listener can be stored in a Bundle or Intent extra.
     */
    public interface DownloadListener extends Serializable {
        void onStart(String url);
        /**
         * @param progress 已下载的字节数
         * @param totalSize 总字节数
         */
        void onProgress(int progress, int totalSize);
        void onFinish(File file);
        void onError(Exception e);
        void onCancel();
    }
}
