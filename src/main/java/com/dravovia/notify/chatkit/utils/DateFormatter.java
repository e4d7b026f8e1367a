package com.dravovia.notify.chatkit.utils;

import com.norrira.chat.util.IMDateFormatter;

import java.util.Date;

/**
 * Patterns of the server's timestamps and a same-day test in the device's time zone.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * Turns a date into the text of a date header.
     */
    public interface Formatter {
        String format(Date date);
    }

    public enum Template {
        /** e.g. "2021-03-04T10:20:30"; any fraction or zone after the seconds is left unread. */
        INITIAL("yyyy-MM-dd'T'HH:mm:ss"),
        /** e.g. "2021-03-04T10:20:30Z" */
        INITIAL_TIME("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        /** e.g. "2021-03-04T10:20:30.123456789Z", read up to the seconds. */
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
        return IMDateFormatter.isSameDay(date1, date2);
    }
}
