/*
 * Static helpers for the app: hex-encoding bytes, reading the device's first non-loopback IP
 * address and an interface's MAC address, reading a file into a string with UTF-8 BOM handling,
 * checking URL text and runtime permissions, and collecting device details. getDeviceInfo calls
 * getIPAddress for an IPv4 address. The network helpers and getUTF8Bytes swallow errors and return
 * an empty string or null, while loadFileAsString lets IOException reach the caller.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;

public class CommonUtils {

    /**
     * Masks each byte to 0–255 so negative bytes format correctly, and pads values below 0x10 with
     * a zero, so {0x0A, -1} gives "0AFF". An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] data) {
        StringBuilder hexStr = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            int val = data[i] & 0xff;
            if (val < 0x10)
                hexStr.append("0");
            hexStr.append(Integer.toHexString(val).toUpperCase());
        }
        return hexStr.toString();
    }

    /**
     * Walks interfaces and their addresses in the order the system lists them and returns the
     * first non-loopback address of the requested family, using a colon to tell IPv6 apart. Any
     * error or no match gives an empty string.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For example "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * With a null name the first listed interface decides the result, so if it has no hardware
     * address the search ends with an empty string. With a name, the first matching interface
     * decides the same way.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) {
                        continue;
                    }
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // Each byte becomes two uppercase hex digits and a colon, and the trailing
                    // colon is then dropped, giving a form like "02:00:00:00:00:00".
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * Returns null instead of throwing, which also covers a null string.
     */
    public static byte[] getUTF8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }

    public static String loadFileAsString(String filename) throws java.io.IOException {
        final int BUFLEN = 1024;
        BufferedInputStream is = new BufferedInputStream(new FileInputStream(filename), BUFLEN);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFLEN);
            byte[] bytes = new byte[BUFLEN];
            boolean isUTF8 = false;
            int read, count = 0;
            while ((read = is.read(bytes)) != -1) {
                // The BOM is looked for only in the first chunk, since count is zero only then.
                // With a BOM the bytes decode as UTF-8, otherwise with the platform default
                // charset.
                if (count == 0 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) {
                    isUTF8 = true;
                    baos.write(bytes, 3, read - 3); // drop UTF8 bom marker
                } else {
                    baos.write(bytes, 0, read);
                }
                count += read;
            }
            return isUTF8 ? new String(baos.toByteArray(), "UTF-8") : new String(baos.toByteArray());
        } finally {
            // Close failures are ignored so they cannot replace the returned string or an
            // exception from reading.
            try {
                is.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns an error message, or an empty string when the text passes; a null text counts as
     * empty.
     */
    public static String validateURL(String text) {
        if (TextUtils.isEmpty(text)) {
            return "Empty URL";
        } else if (!URLUtil.isValidUrl(text)) {
            return "Invalid URL";
        }
        return "";
    }

    /** True when every one of the permissions is granted. */
    public static boolean checkPermission(Context context, String... permissions) {
        // An empty permission list passes.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The device facts sent in every request header. */
    public static JSONObject getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        info.put("os", "Android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("packageName", context.getPackageName());
        // Empty when no IPv4 address is found.
        info.put("ipAddress", getIPAddress(true));
        return info;
    }

    /** A new random id for each request. */
    public static String getRandomUDID() {
        return UUID.randomUUID().toString();
    }

    /** The device's own id (Settings.Secure.ANDROID_ID). */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
