/*
 * Checks a server for a newer app version and leads the user through installing it. A caller
 * builds it with with(activity), sets the flags, then calls check, which may skip the request
 * under the interval rule and otherwise asks the version endpoint. A newer version opens a dialog;
 * confirming starts download, whose FileDownloader callbacks are forwarded to ProgressListener,
 * which shows progress and finally calls install. The activity supplies the preferences, the
 * package name and the context for every dialog and intent.
 */
package com.alteria.live.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.presenter.impl.LauncherImpl;
import com.alteria.live.util.ToastUtil;
import com.king.app.updater.callback.UpdateListener;
import com.king.app.updater.http.Downloader;
import com.king.app.updater.http.FileDownloader;

import java.io.File;
import java.util.HashMap;

/**
 * Checks for a newer app version: automatically at most once per interval (setInterval, hours),
 * or at once when the user asks (setManual(true), which also reports the outcome in a toast).
 * A newer version is offered in a dialog, downloaded with the updater's FileDownloader into
 * ServerConfig.downloadDir and handed to the package installer; setForce(true) leaves no way
 * to skip it.
 */
public class UpdateChecker {

    private static final String TAG = "UpdateChecker";
    /**
     * Preference key holding the time in ms of the last check, in the update_checker preferences
     * file.
     */
    private static final String SP_LAST_CHECK = "updateLastCheckTime";

    private Activity activity;
    private boolean force;
    private boolean manual;
    /**
     * Defaults to 0, so without setInterval every automatic check goes to the server.
     */
    private int intervalHours;

    private UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public static UpdateChecker with(Activity activity) {
        return new UpdateChecker(activity);
    }

    /**
     * @param force true: the update dialog cannot be dismissed without updating
     */
    public UpdateChecker setForce(boolean force) {
        this.force = force;
        return this;
    }

    /**
     * @param hours automatic checks run at most once in this many hours; 0 checks every time
     */
    public UpdateChecker setInterval(int hours) {
        this.intervalHours = hours;
        return this;
    }

    /**
     * @param manual true: the user asked, so the interval is ignored and the result is shown
     */
    public UpdateChecker setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    public void check() {
        long now = System.currentTimeMillis();
        // Manual checks bypass the wait. The stored time defaults to 0, so the first check on a
        // device always passes.
        if (!manual && intervalHours > 0) {
            long lastCheck = preferences().getLong(SP_LAST_CHECK, 0L);
            // The long literal makes the product a long, so large hour counts do not overflow int.
            // With 24 hours the limit is 86400000 ms: a check 23 hours after the last one is
            // skipped, one 25 hours after it runs.
            if (now - lastCheck < intervalHours * 3600000L) {
                Log.i(TAG, "checked less than " + intervalHours + "h ago, skipped");
                return;
            }
        }
        // The time is saved before the request, so a failed or unanswered request still starts a
        // new interval, and manual checks reset it too.
        preferences().edit().putLong(SP_LAST_CHECK, now).apply();
        requestLatestVersion();
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("update_checker", Context.MODE_PRIVATE);
    }

    /**
     * Asks for the latest version (version_code, version_name, notes, apk_url) and calls
     * onNewVersion when it is newer than this app.
     */
    private void requestLatestVersion() {
        new LauncherImpl(activity, new ResultListener() {
            @Override
            public void onSuccess(int code, String msg) {
                ResultBean bean = JSON.parseObject(msg, ResultBean.class);
                // Only a reply whose code is the string 1 is read, and its data must itself be a
                // JSON object holding the version fields.
                JSONObject latest = bean != null && "1".equals(bean.getCode()) ? JSON.parseObject(bean.getData()) : null;
                // getIntValue gives 0 for a missing version_code, so such a reply is never newer.
                // Example: server 12 against installed 11 opens the dialog; server 11 does not.
                if (latest != null && latest.getIntValue("version_code") > installedVersionCode()) {
                    onNewVersion(latest.getString("version_name"), latest.getString("notes"), latest.getString("apk_url"));
                } else if (manual) {
                    ToastUtil.show("已是最新版本");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (manual) {
                    ToastUtil.show("暂未获取到新版本信息");
                }
            }
        }).request(0, activity, ApiUrls.getEndpoints().appVersionUrl, new HashMap<String, String>());
    }

    private int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the installed code counts as 0, so any positive server
            // code is offered.
            return 0;
        }
    }

    /**
     * Offers the new version; confirming downloads and installs it.
     */
    private void onNewVersion(String versionName, String notes, final String apkUrl) {
        // A dialog cannot be shown on a finishing activity, so the offer is dropped.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(notes)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(apkUrl, new ProgressListener());
                    }
                });
        // With force the dialog is not cancelable and has no second button, so only the update
        // button closes it.
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(String apkUrl, final UpdateListener listener) {
        File dir = new File(ServerConfig.downloadDir);
        // A directory that cannot be created is reported through listener.onError, which shows the
        // failure toast, and no download starts.
        if (!dir.exists() && !dir.mkdirs()) {
            listener.onError(new IllegalStateException("cannot create " + dir));
            return;
        }
        // Every download uses the same file name, derived from the package name.
        String fileName = activity.getPackageName() + ".apk";
        FileDownloader.getInstance().download(apkUrl, dir.getAbsolutePath(), fileName, new Downloader.DownloadListener() {
            @Override
            public void onStart(String url) {
                listener.onStart();
                // onStateChanged(true) opens the progress dialog and false closes it; each end of
                // the download, whether finish, error or cancel, sends false first, so the dialog
                // is gone before install runs or a toast shows.
                listener.onStateChanged(true);
            }

            @Override
            public void onProgress(int progress, int totalSize) {
                listener.onProgress(progress, totalSize, false);
            }

            @Override
            public void onFinish(File file) {
                listener.onStateChanged(false);
                listener.onFinish(file);
            }

            @Override
            public void onError(Exception e) {
                listener.onStateChanged(false);
                listener.onError(e);
            }

            @Override
            public void onCancel() {
                listener.onStateChanged(false);
                listener.onMessage("下载已取消");
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Shows the download progress; at the end installs the file, or reports the failure.
     */
    private class ProgressListener implements UpdateListener {

        private ProgressDialog progressDialog;

        @Override
        public void onStateChanged(boolean show) {
            // The null check keeps it to one dialog per download, and none is opened for a
            // finishing activity; progress updates are then ignored.
            if (show && progressDialog == null && !activity.isFinishing()) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle("正在下载");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!show && progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public void onStart() {
            Log.i(TAG, "download started");
        }

        @Override
        public void onProgress(int progress, int max, boolean fail) {
            // An unknown total size, 0 or less, leaves the bar unchanged.
            if (progressDialog != null && max > 0) {
                progressDialog.setMax(max);
                progressDialog.setProgress(progress);
            }
        }

        @Override
        public void onFinish(File file) {
            install(file);
        }

        @Override
        public void onError(Exception e) {
            Log.e(TAG, "download failed", e);
            onMessage("下载失败，请稍后重试");
        }

        @Override
        public void onMessage(String msg) {
            ToastUtil.show(msg);
        }
    }
}
