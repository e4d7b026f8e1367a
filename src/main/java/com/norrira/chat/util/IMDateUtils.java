package com.norrira.chat.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for chat times. Server times are UTC, so strings are parsed and written in UTC;
 * display strings are in the device's zone. isChinese picks Chinese labels over English ones.
 */
public class IMDateUtils {

    /**
     * Reads a server time as UTC whether or not the pattern ends in 'Z', so
     * "2020-01-01T00:00:00.000000Z" with "yyyy-MM-dd'T'HH:mm:ss" is midnight UTC. Text after the
     * pattern, such as fractions of a second, is ignored.
     */
    public static Date stringToDate(String date, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(date);
    }

    /**
     * Writes the instant as UTC wall time, e.g. 18:00 at UTC+9 gives "…T09:00:00Z" with
     * "yyyy-MM-dd'T'HH:mm:ss'Z'". stringToDate with the same pattern gives the instant back.
     */
    public static String dateToUTCString(Date date, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Time of day of a message, e.g. "9:05 AM".
     */
    public static String msgTime(Date date, boolean isChinese) {
        Locale locale = isChinese ? Locale.CHINESE : Locale.ENGLISH;
        return new SimpleDateFormat("h:mm a", locale).format(date);
    }

    /**
     * Day heading of a run of messages: "Today", "Yesterday", "March 5" in the current year,
     * otherwise "March 5, 2023".
     */
    public static String chatMsgTime(Date date, boolean isChinese) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(day, today)) {
            return isChinese ? "今天" : "Today";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(day, yesterday)) {
            return isChinese ? "昨天" : "Yesterday";
        }
        String pattern;
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = isChinese ? "M月d日" : "MMMM d";
        } else {
            pattern = isChinese ? "yyyy年M月d日" : "MMMM d, yyyy";
        }
        return new SimpleDateFormat(pattern, isChinese ? Locale.CHINESE : Locale.ENGLISH).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
