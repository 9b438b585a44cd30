/* Stand-in for vip.devkit.library (not served by any registry): DeviceUtil, device ids from Build and TelephonyManager. */
package vip.devkit.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUtil {

    /**
     * The hardware serial number, or "unknown" when the system does not give it out.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        String serial = null;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                serial = Build.getSerial();
            }
        } catch (SecurityException ignored) {
        }
        if (serial == null) {
            serial = Build.SERIAL;
        }
        return serial == null ? Build.UNKNOWN : serial;
    }

    /**
     * A stable id for this device, built from the Build fields (the same device always gives the
     * same UUID).
     */
    public static String getAndroidUuid() {
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(devId.hashCode(), getSerial().hashCode()).toString();
    }

    /**
     * The IMEI from TelephonyManager, or "" without a phone or without the permission.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The IMSI (subscriber id) from TelephonyManager, or "" without a SIM or without the permission.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
