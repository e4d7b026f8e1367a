package com.dravovia.common.util;

import android.util.Base64;

public class Base64Util {

    /**
     * Standard Base64 on a single line, with no line breaks, so the result can go into a header.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
