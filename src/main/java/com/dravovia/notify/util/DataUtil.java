package com.dravovia.notify.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day tests on dates written as "yyyy-MM-dd".
 */
public class DataUtil {

    /**
     * True when day ("yyyy-MM-dd") is the day before today.
     */
    public static boolean IsYesterday(String day) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return other.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && other.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }
}
