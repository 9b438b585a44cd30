/*
 * Static network helpers that check connectivity, classify the active connection, fetch the public
 * IP into shared preferences after a delay, and turn the app's sent byte count into a speed
 * string. The upload speed keeps a baseline byte count in a static field, read when the class
 * loads, and moves it forward on each getUploadSpeed call.
 */
package com.alteria.live.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;

import com.alteria.common.util.JsonUtil;
import com.alteria.live.common.AppContext;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

/**
 * Description: 网络工具类
 **/

public class NetworkUtil {

    /**
     * Read through AppContext when the class is first used, so that context must already be
     * available by then.
     */
    static long initialTxBytes = TrafficStats.getUidTxBytes(getAppUid(AppContext.getContext()));

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isAvailable = false;

        try {
            // A null network info throws here and is caught, so having no active network gives
            // false.
            isAvailable = networkInfo.isConnected();
        } catch (Exception e) {

        }
        return isAvailable;
    }

    /**
     * 通过搜狐接口获取我们的外网IP，延迟 mills 毫秒后请求
     */
    public static void fetchOuterIp(final Context context, int mills) {

        // The 1 ms tick does nothing; only onFinish matters, and it fires once after mills
        // milliseconds.
        new CountDownTimer(mills, 1) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                com.zhy.http.okhttp.OkHttpUtils
                        .get()
                        .url(System.getProperty("alteria.api", "http://pv.sohu.com") + "/cityjson?ie=utf-8")
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                handleIpResponse(response, id);
                            }

                            @Override
                            public void onError(okhttp3.Call call, Exception e, int id) {
                                Logcat.i("获取外网IP返回的Exception：" + e);
                            }

                            public void handleIpResponse(String response, int id) {

                                Logcat.i("当前外网IP" + response);
                                if (response.contains("{") && response.contains("}")) {

                                    // Takes the text from the first "{" through the first "}", so
                                    // braces at index 10 and 40 give substring(10, 41); its cip
                                    // value is saved under the netIP preference.
                                    String szNetIP = JsonUtil.getJsonString(response.substring(response.indexOf("{"), response.indexOf("}") + 1), "cip");
                                    SharedPreferencesUtils.setSP(context, "netIP", szNetIP);
                                }
                            }
                        });
            }
        }.start();
    }


    /**
     * 获取网络类型
     *
     * @param context
     * @return 0：没有网络或其他网络  1：WIFI网络  2：2G或其他移动网络  3：3G网络   4：4G网络
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the method returns 0 at once.
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            // 未识别的移动网络按 2 处理
            netType = 2;
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // LTE counts as 4 only when not roaming; a roaming LTE link matches no branch and
            // stays 2.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming()) {
                netType = 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming()) {
                netType = 2;
            }
        }
        return netType;
    }


    public static int getAppUid(Context context) {
        int uid = -1;
        try {
            PackageManager pm = context.getPackageManager();
            // uid stays -1 if the package lookup fails.
            uid = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    public static String formatSpeed(long size) {
        String downSpeedStr = "";
        // For example, 500 gives "500.00b/s", 1536 gives "1.50kb/s" and 2097152 gives "2.00M/s".
        if (size < 1024) {
            downSpeedStr = String.format("%1$.2fb/s", (double) size);
        } else if (size >= 1024 && size < 1024 * 1024) {
            downSpeedStr = String.format("%1$.2fkb/s", (double) size / 1024);
        } else if (size >= 1024 * 1024) {
            downSpeedStr = String.format("%1$.2fM/s", (double) size / 1024 / 1024);
        }
        return downSpeedStr;
    }

    public static String getUploadSpeed(Context context) {
        // Counts the bytes sent since the previous call (or since the class loaded) and formats
        // them with a per-second unit, whatever time passed between calls.
        long currentRxBytes = TrafficStats.getUidTxBytes(getAppUid(context)) - initialTxBytes;
        // Moves the baseline forward so the next call measures from this point.
        initialTxBytes = TrafficStats.getUidTxBytes(getAppUid(context));
        return formatSpeed((int) currentRxBytes / 1);
    }
}
