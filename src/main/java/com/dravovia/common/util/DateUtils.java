package com.dravovia.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and display helpers. Server timestamps are UTC; display texts use the device's time
 * zone, in Chinese when isChinese is true and in English otherwise.
 */
public class DateUtils {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Parses a server timestamp. The text is read as UTC whether or not the pattern ends in 'Z'.
     */
    public static Date stringToDate(String str, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(UTC);
        return format.parse(str);
    }

    /**
     * Parses a time written in the device's own time zone.
     */
    public static Date stringNewToDate(String str, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.US).parse(str);
    }

    /**
     * The reverse of stringToDate: formats in UTC. isChinese picks the language of any month or
     * weekday names in the pattern.
     */
    public static String dateToString(Date date, String pattern, boolean isChinese) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale(isChinese));
        format.setTimeZone(UTC);
        return format.format(date);
    }

    /**
     * Formats the instant as UTC, the form the server expects, for example with
     * "yyyy-MM-dd'T'HH:mm:ss'Z'".
     */
    public static String dateToUTCString(Date date, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(UTC);
        return format.format(date);
    }

    /**
     * Short message time: only the time of day for today ("14:05"), then "Yesterday 14:05",
     * "Mar 4, 14:05" within this year and "Mar 4 2023, 14:05" before.
     */
    public static String msgTime(Date date, boolean isChinese) {
        String pattern;
        if (daysAgo(date) == 0) {
            pattern = "HH:mm";
        } else {
            pattern = dayPattern(date, isChinese) + " HH:mm";
        }
        return new SimpleDateFormat(pattern, locale(isChinese)).format(date);
    }

    /**
     * Message time that always names the day: "Today 14:05", "Yesterday 14:05", "Mar 4, 14:05",
     * "Mar 4 2023, 14:05".
     */
    public static String chatMsgTime(Date date, boolean isChinese) {
        String pattern;
        if (daysAgo(date) == 0) {
            pattern = (isChinese ? "'今天'" : "'Today'") + " HH:mm";
        } else {
            pattern = dayPattern(date, isChinese) + " HH:mm";
        }
        return new SimpleDateFormat(pattern, locale(isChinese)).format(date);
    }

    /**
     * Time of day on the 12-hour clock, for example "02:05 PM" ("下午 02:05" in Chinese).
     */
    public static String msgTimehh(Date date, boolean isChinese) {
        return new SimpleDateFormat(isChinese ? "a hh:mm" : "hh:mm a", locale(isChinese)).format(date);
    }

    /**
     * True when the date falls on the current calendar day in the device's time zone.
     */
    public static boolean IsToday(Date date) throws ParseException {
        return daysAgo(date) == 0;
    }

    private static Locale locale(boolean isChinese) {
        return isChinese ? Locale.CHINA : Locale.ENGLISH;
    }

    /**
     * The day part for dates before today: yesterday, this year, or an earlier year.
     */
    private static String dayPattern(Date date, boolean isChinese) {
        if (daysAgo(date) == 1) {
            return isChinese ? "'昨天'" : "'Yesterday'";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return isChinese ? "M月d日" : "MMM d,";
        }
        return isChinese ? "yyyy年M月d日" : "MMM d yyyy,";
    }

    /**
     * Whole calendar days between the date and today; 0 for today, negative for future days.
     */
    private static long daysAgo(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        clearTime(then);
        clearTime(today);
        long diff = today.getTimeInMillis() - then.getTimeInMillis();
        // Rounding absorbs the hour gained or lost across a daylight-saving change.
        return Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
