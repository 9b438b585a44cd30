/*
 * Downloads a file over HTTP GET on an AsyncTask and reports to a DownloadListener. Each download
 * call creates a new DownloadTask. onPreExecute calls onStart, the background step streams the
 * response body into saveDir/fileName and publishes the running byte count, and onProgressUpdate
 * forwards each count. onPostExecute hands the file to onFinish or, when null came back, the saved
 * exception to onError, while a cancelled task goes to onCancel instead. One timeout value governs
 * both connecting and reading.
 */
package com.king.app.updater.http;

import android.os.AsyncTask;


import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Downloader {

    /**
     * Milliseconds, applied to both the connect and read timeouts of every task.
     */
    private int timeout = 20000;

    private static FileDownloader instance;

    /**
     * Returns a shared instance created on first call with the 20000 ms default timeout.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                instance = new FileDownloader();
            }
        }
        return instance;
    }

    /**
     * Lets callers build their own downloader with a custom timeout instead of using the shared
     * instance.
     */
    public FileDownloader(int timeout) {
        this.timeout = timeout;
    }

    private FileDownloader() {
        this(20000);
    }

    @Override
    public void download(String url, String dstDir, String dstFile, DownloadListener listener) {
        // Each call starts an independent task; AsyncTask requires execute() to be called from the
        // UI thread.
        new DownloadTask(url, dstDir, dstFile, listener).execute();
    }

    private class DownloadTask extends AsyncTask<Void, Integer, File> {

        private String url;
        private String saveDir;
        private String fileName;
        private DownloadListener listener;
        /**
         * Set by download when any step throws; finishDownload passes it to onError when no file
         * came back.
         */
        private Exception exception;

        public DownloadTask(String url, String saveDir, String fileName, DownloadListener listener) {
            this.url = url;
            this.saveDir = saveDir;
            this.fileName = fileName;
            this.listener = listener;
        }

        @Override
        protected File doInBackground(Void... params) {
            return download(params);
        }

        protected File download(Void... params){
            HttpURLConnection urlConnection = null;
            InputStream is = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(this.url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setReadTimeout(timeout);// 设置超时时间
                urlConnection.setConnectTimeout(timeout);
                //手动开启连接，可以设置连接的属性或者获取连接状态
                urlConnection.connect();
                // Any status other than 200, including other 2xx codes, becomes a ConnectException
                // so it reaches the catch block like any other failure.
                if (urlConnection.getResponseCode() == 200) {
                    is = urlConnection.getInputStream();
                    // getContentLength returns -1 when the server sends no length, so totalSize in
                    // the progress callbacks can be -1.
                    int size = urlConnection.getContentLength();
                    int len = 0;
                    int readLen = 0;
                    byte[] buffer = new byte[1024 * 4];
                    File file = new File(saveDir, fileName);
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = is.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        // Running byte total; e.g. after reads of 4096 and 1000 bytes it is 5096,
                        // published together with size.
                        readLen += len;
                        publishProgress(readLen, size);
                    }
                    // The finally block repeats these closes and the disconnect on every path,
                    // including this successful one.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    is.close();
                    urlConnection.disconnect();
                    return file;
                }else{
                    throw new ConnectException(String.format("responseCode = %d", urlConnection.getResponseCode()));
                }
            } catch (Exception e) {
                exception = e;
                e.printStackTrace();
            } finally {
                closeQuietly(fileOutputStream);
                closeQuietly(is);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        /**
         * Swallows close failures so one failing close does not stop the remaining cleanup in the
         * finally block.
         */
        private void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart(url);
            }
        }

        @Override
        protected void onPostExecute(File file) {
            finishDownload(file);
        }

        protected void finishDownload(File file) {
            super.onPostExecute(file);
            if (listener != null) {
                // A null file means the download failed, and exception was set in the catch block.
                if (file != null) {
                    listener.onFinish(file);
                } else {
                    listener.onError(exception);
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            reportProgress(values);
        }

        /**
         * @param progress  progress[0]的取值在 0 - progress[1]之间，外部自行计算为百分比
         */
        protected void reportProgress(Integer... progress){
            super.onProgressUpdate(progress);
            if (listener != null) {
                // Values come from publishProgress(readLen, size): bytes so far, then the reported
                // Content-Length.
                listener.onProgress(progress[0], progress[1]);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (listener != null) {
                listener.onCancel();
            }
        }

    }

}
