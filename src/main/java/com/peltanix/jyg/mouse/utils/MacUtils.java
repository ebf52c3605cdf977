/*
 * Reads the device's Wi-Fi MAC address as a string, choosing a method by Android API level. Each
 * method starts from the same fixed default and keeps it when its source cannot be read. The
 * below-23 path returns whatever the Wi-Fi service reports, upper-cased. The 24-and-up path builds
 * the string itself from the wlan0 interface's hardware bytes.
 */
package com.peltanix.jyg.mouse.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MacUtils {

    /**
     * Chooses a source by API level: the Wi-Fi service below 23, the sysfs file at 23, the
     * network interfaces from 24 on.
     */
    public static String getMacAddress(Context context) {
        // Returned unchanged only if no branch runs, which cannot happen because the three ranges
        // together cover every API level.
        String result = "02:00:00:00:00:00";
        if (Build.VERSION.SDK_INT < 23) {
            result = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            result = getMacAddress();
        } else if (Build.VERSION.SDK_INT >= 24) {
            result = getMacFromHardware();
        }
        return result;
    }

    private static String getMacDefault(Context context) {
        String mac = "02:00:00:00:00:00";
        // A null context or a missing Wi-Fi service leaves the default in place.
        if (context == null) return mac;

        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr == null) return mac;

        WifiInfo wi = null;
        // Any exception from getConnectionInfo is swallowed, leaving wi null.
        try {
            wi = wifiMgr.getConnectionInfo();
        } catch (Exception e) {
        }
        if (wi == null) return null;

        mac = wi.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Locale.ENGLISH keeps the upper-casing of the hex letters independent of the device
            // locale.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    private static String getMacAddress() {
        String macSerial = "02:00:00:00:00:00";
        // try-with-resources closes the reader. Only the file's first line is used, and an
        // IOException leaves the default in place.
        try (BufferedReader br = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            macSerial = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macSerial;
    }

    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, compared case-insensitively, is considered; the
                // loop returns on the first match.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon; for a negative
                    // byte, %02X prints its unsigned value, so -1 gives FF.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Drops the trailing colon: bytes 0x0A and 0x1B build "0A:1B:" and end as
                    // "0A:1B". An empty array gives an empty string.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 interface exists or when enumerating the interfaces throws.
        return "02:00:00:00:00:00";
    }

}
