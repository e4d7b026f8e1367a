/*
 * Static helpers over three private SharedPreferences files: device values, code values, and a
 * post-login file. The post-login file holds strings, booleans and objects stored as Base64 of
 * Java serialization. init must run first, because every method reads the static context. Every
 * write uses commit, and each file has a method that wipes it. Getters fall back to "" or false
 * for missing keys.
 */
package com.dravovia.notify.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MMKVUtils {
    /**
     * Set by init and used by every other method. Any call made before init fails with a
     * NullPointerException.
     */
    private static Context context;


    public static void init(Context context) {
        MMKVUtils.context = context;
    }


    private MMKVUtils() {

    }

    public static void setDeviceValue(String KEY, String values) {
        // commit writes synchronously before returning.
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_device_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY, values);
        editor.commit();

    }

    public static void removeDeviceValue(String KEY) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_device_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY);
        editor.commit();
    }

    public static String getDeviceValue(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_device_file", Context.MODE_PRIVATE);
        // Returns "" for a missing key, so a missing key looks the same as a stored empty string.
        return sharedPreferences.getString(key, "");
    }


    public static void setStringvalue(String KEY, String values) {
        // Shares the post-login file with the boolean and object methods, so
        // MMKVUSERLEVELFILEClear erases all of them.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY, values);
        editor.commit();
    }

    public static void setCodeValue(String KEY, String values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_code_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY, values);
        editor.commit();
    }

    public static String getCodeValue(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_code_file", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void setBooleanvalue(String KEY, boolean values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY, values);
        editor.commit();

    }

    public static Boolean getBooleanvalue(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE);
        // Missing keys read as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static String getStringvalue(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }


    public static void setParcelablevalue(String KEY, Parcelable object) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE).edit();
        // The object must be Serializable as well as Parcelable. A null object also fails this
        // check and throws.
        if (object instanceof Serializable) {
            try {
                //序列化
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                // Encoding with flag 0 (Base64.DEFAULT) adds padding and line breaks. If an
                // IOException occurs, it is printed and nothing is saved.
                oos.writeObject(object);
                //将对象序列化的数据转为Base64保存
                String bytesToHexString = new String(android.util.Base64.encode(baos.toByteArray(), 0));
                //保存该Base64字符串
                sharedata.putString(KEY, bytesToHexString).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
    }


    public static <T extends Parcelable> T getParcelablevalue(String key, Class<T> clz) {
        SharedPreferences sharedata = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE);
        T obj = null;
        try {
            String productBase64 = sharedata.getString(key, "");
            if (productBase64.equals("")) { //防止第一次获取时报错
                return null;
            }
            //读取字节
            byte[] base64 = android.util.Base64.decode(productBase64.getBytes(), Base64.NO_PADDING);
            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            // Any decode or deserialization failure is printed and leaves obj null. A null result
            // therefore means the value is missing or could not be read back.
            try {
                //再次封装
                ObjectInputStream bis = new ObjectInputStream(bais);
                //读取对象
                obj = (T) bis.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static void MMKVUSERLEVELFILEClear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mmkv_for_after_user_login", Context.MODE_PRIVATE);
        // Removes every key in the post-login file before returning.
        sharedPreferences.edit().clear().commit();
    }


    public static void MMKVCODEFILEClear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_code_file", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }


    public static void MMKVDEVICEFILEClear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system_device_file", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }


}
