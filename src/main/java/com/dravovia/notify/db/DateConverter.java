/*
 * Maps between Date and epoch milliseconds for Room's INTEGER storage; a null Date throws
 * NullPointerException.
 */
package com.dravovia.notify.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    //把毫秒转换成Date
    @TypeConverter
    public static Date revertDate(long value) {
        return new Date(value);
    }

    //  把Date 转换成Long
    @TypeConverter
    public static long converterDate(Date value) {
        return value.getTime();
    }
}
