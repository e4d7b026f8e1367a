/*
 * Produces a per-device id string. getDeviceId first returns any non-empty text saved in a hidden
 * file. Otherwise it builds a source string from the telephony device id and the MAC of eth1 or
 * wlan0, or from a random UUID when those add nothing, hashes it to lowercase MD5 hex, and saves
 * the hash to that file. readDeviceID and saveDeviceID share the one path chosen by getDevicesDir.
 * Each failing step is logged and skipped, so a failure weakens the source string instead of
 * ending the call.
 */
package com.dravovia.notify.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdUtil {


    /**
     * Joined under the root chosen by getDevicesDir, giving a path that ends in
     * demo-mmp-devices/devices/.DEVICES.
     */
    private static final String DEVICES_FILE_NAME = ".DEVICES";
    private static final String CACHE_DEVICES_DIR = "demo-mmp-devices/devices";


    /**
     * 获取手机唯一凭证
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            // readDeviceID turns read failures, such as a missing file on first run, into null.
            // Only an error while locating the file reaches this catch.
            deviceId = readDeviceID(context);// 先本地读取个先
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        // An empty file counts as absent, so a new id is built and then written over it.
        if (deviceId != null && !"".equals(deviceId)) {

            return deviceId;

        } else {
            StringBuffer deviceStringBuffer = new StringBuffer();


            try {
                // A null IMEI is appended as the text "null", as in ids already issued. Any
                // exception here leaves the IMEI part out.
                String imei = getIMIEStatus(context);
                deviceStringBuffer.append(imei);
            } catch (Exception ex) {
                Log.e("Exception", ex.toString());
            }

            try {

                // Colons are stripped, so 0A:1B:2C:3D:4E:5F adds 0A1B2C3D4E5F. An empty MAC adds
                // nothing.
                String localMac = getLocalMac(context).replace(":", "");


                deviceStringBuffer.append(localMac);
            } catch (Exception ex) {
                Log.e("Exception", ex.toString());
            }

            // A random UUID is the source only when neither IMEI nor MAC added anything (a null
            // IMEI alone counts as nothing). That id repeats on later calls only through the saved
            // file.
            if (deviceStringBuffer.length() <= 0 || "null".contentEquals(deviceStringBuffer)) {
                // just get a new one
                String uuiString = UUID.randomUUID().toString().replace("-", "");
                deviceStringBuffer.append(uuiString);
            }

            // Lowercase MD5 hex gives 32 characters whatever the source length. It is an empty
            // string only if the digest itself fails.
            String deviceMD5 = getMD5(deviceStringBuffer.toString(), false);

            if (deviceStringBuffer.length() > 0) {
                try {
                    // A failed save is only logged. This id is still returned, but the next call
                    // builds a different one when its source is the random UUID.
                    saveDeviceID(deviceMD5, context);
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }

            return deviceMD5;

        }
    }

    @SuppressWarnings("resource")
    private static String readDeviceID(Context mContext) throws Exception {


        // This call sits outside the try, so an error finding the file is thrown to getDeviceId
        // rather than returned as null.
        File file = getDevicesDir(mContext);
        StringBuffer sb = new StringBuffer();

        try (
                FileInputStream fis = new FileInputStream(file);
                Reader in = new BufferedReader(new InputStreamReader(fis, "UTF-8"));) {
            int i;
            // Reads one char at a time to end of stream. The whole file content, including any
            // trailing whitespace, becomes the id.
            while ((i = in.read()) > -1) {
                sb.append((char) i);
            }
            in.close();
            fis.close();
            return sb.toString();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return null;
    }

    /**
     * 获取手机IMIE号码
     *
     * @param context Context
     * @return String
     */
    @SuppressLint("MissingPermission")
    private static String getIMIEStatus(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without the phone-state permission this call can throw a SecurityException, and a null
        // tm throws too. getDeviceId catches either one and drops the IMEI part.
        String deviceId = tm.getDeviceId();
        return deviceId;
    }


    private static String getLocalMac(Context context) {
        StringBuffer buf = new StringBuffer();
        try {
            // eth1 is tried first, then wlan0. If neither exists, the MAC part is empty.
            NetworkInterface eth1 = NetworkInterface.getByName("eth1");

            if (eth1 == null) {
                eth1 = NetworkInterface.getByName("wlan0");
            }

            if (eth1 == null) {
                return "";

            }

            byte[] mac = eth1.getHardwareAddress();

            for (byte b : mac) {
                // %02X on a byte prints its unsigned value, so -1 gives FF. Six bytes give 17
                // characters once the trailing colon is removed.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }

            return buf.toString();
        } catch (SocketException e) {
            Log.e("Exception", e.toString());
        }

        return "";

    }

    /**
     * 写入文本内容到文件
     */
    public static void saveDeviceID(String deviceID, Context mContext) throws Exception {

        // FileOutputStream without append truncates the file, so any earlier id is replaced.
        File file = getDevicesDir(mContext);

        try (
                FileOutputStream fos = new FileOutputStream(file);
                Writer out = new OutputStreamWriter(fos, "UTF-8");)

        {
            out.write(deviceID);
            out.close();
            fos.close();
        } catch (IOException e) {
            // IO errors are logged and not rethrown, so callers see success even when nothing was
            // written.
            Log.e("Exception", e.toString());
        }
    }


    private static String getMD5(String text, boolean uppercase) {

        String md5Hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The text is encoded with the platform default charset before hashing.
            byte[] btInput = text.getBytes();
            byte[] byteDigest = md.digest(btInput);
            md5Hex = bytesToHex(byteDigest, uppercase);

        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }
        return md5Hex;
    }

    /**
     * @param bytes     字节数组
     * @param uppercase 是否激活大写
     * @return 十六进制的MD5
     */
    private static String bytesToHex(byte[] bytes, boolean uppercase) {
        StringBuffer md5str = new StringBuffer();

        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so adding 256 maps -1 to 255 and -128 to 128. Values below 16 get
            // a leading zero, so 10 becomes 0a and each byte always yields two characters.
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        return uppercase ? md5str.toString().toUpperCase() : md5str.toString().toLowerCase();

    }


    private static File getDevicesDir(Context context) {
        File file;
        // From Android 10 the app-specific Documents directory is used. Older versions use the
        // shared external storage root when it is mounted, and internal app storage otherwise. An
        // id saved under one branch is not read under another, for example after storage is
        // unmounted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File deviceLogDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), CACHE_DEVICES_DIR);
            if (!deviceLogDir.exists()) {
                deviceLogDir.mkdirs();
            }
            file = new File(deviceLogDir, DEVICES_FILE_NAME);
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();

                File devicesDir = new File(sdCardDir, CACHE_DEVICES_DIR);
                if (!devicesDir.exists()) {
                    devicesDir.mkdirs();
                }
                file = new File(devicesDir, DEVICES_FILE_NAME);
            } else {
                File deviceLogDir = new File(context.getFilesDir(), CACHE_DEVICES_DIR);
                if (!deviceLogDir.exists()) {
                    deviceLogDir.mkdirs();
                }
                file = new File(deviceLogDir, DEVICES_FILE_NAME);
            }
        }
        return file;


    }


}
