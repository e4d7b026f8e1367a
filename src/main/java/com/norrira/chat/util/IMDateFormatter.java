package com.norrira.chat.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Patterns of the server's created_at strings and a same-day test in the device's zone.
 */
public class IMDateFormatter {

    public enum Template {
        /** e.g. "2020-01-01T09:30:00Z" */
        INITIAL_TIME("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        /** e.g. "2020-01-01T09:30:00.000000Z"; the fraction after the seconds is left unread. */
        INITIAL_TIME_NOZ("yyyy-MM-dd'T'HH:mm:ss");

        private final String template;

        Template(String template) {
            this.template = template;
        }

        public String get() {
            return template;
        }
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
