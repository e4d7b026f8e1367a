/*
 * Collects date and time helpers for strings in the yyyy-MM-dd HH:mm form, plus a one-second
 * counting timer behind a shared instance. Most helpers parse with SimpleDateFormat and compare or
 * subtract epoch milliseconds. On a parse failure they log it and return a fallback of an empty
 * string, false or 0. The timer keeps count, listener, Timer and task in instance fields:
 * startTimer schedules a task that reports count and then increments it, and stopTimer tears
 * everything down and resets count.
 */
package com.dravovia.notify.util;

import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;

import com.dravovia.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Singleton;

@Singleton
public class TimeUtils {
    private static volatile TimeUtils mInstance;
    private static String TAG = "<<<";

    /**
     * Formats the gap from starTime to endTime: for 90 minutes day is 0 and hour 1, so it returns
     * "1h"; 30 minutes gives "30m"; 30 hours gives day 1 and "Yesterday"; 50 hours gives day 2 and
     * falls to DateUtils.msgTime of the start. Unparseable input returns an empty string.
     */
    public static String getTimeDifference(String starTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = "";
        try {
            Date startDate = simpleDateFormat.parse(starTime);
            Date setDate2 = simpleDateFormat.parse(endTime);
            long ss = setDate2.getTime() - startDate.getTime();
            // Integer division truncates toward zero, so an end before the start keeps day at 0;
            // for example, an end 30 minutes early takes the minutes branch and yields "-30m".
            long day = ss / (60 * 60 * 1000) / 24;
            long hour = (ss / (60 * 60 * 1000) - day * 24);
            long min = ((ss / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (ss / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            long hour2 = ss / (60 * 60 * 1000);
            long min2 = ss / (60 * 1000);
            if (day > 0 && day < 2) {
                timeString = "Yesterday";
            } else if (day < 1 && hour >= 1) {
                timeString = hour2 + "h";
            } else if (day < 1 && hour < 1) {
                timeString = min + "m";
            } else {
                timeString = DateUtils.msgTime(startDate, false);
            }

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return timeString;
    }

    /**
     * Returns the gap as decimal hours via Float.toString, e.g. 90 minutes gives "1.5" and 60
     * minutes gives "1.0"; a parse failure gives an empty string.
     */
    public String getTimeDifferenceHour(String starTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String stringTime = "";
        try {
            Date startDate = simpleDateFormat.parse(starTime);
            Date setDate2 = simpleDateFormat.parse(endTime);
            long minute = (setDate2.getTime() - startDate.getTime());
            String time = Float.toString(((float) minute) / (1000 * 60 * 60));
            stringTime = time;
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return stringTime;
    }


    /*截取时间字符串中的年、月、日、时、分*/
    public String getJsonParseShiJian(String strTime, int qianHou) {
        // Splits by separator positions rather than parsing: year before the first '-', month
        // between the first and last '-', day up to the first space, hour between the space and
        // the last ':', minute after it. qianHou 1 to 5 picks a part, and any other value returns
        // null. A missing separator makes substring throw.
        String year = strTime.substring(0, strTime.indexOf("-"));
        String month = strTime.substring(strTime.indexOf("-") + 1, strTime.lastIndexOf("-"));
        String day = strTime.substring(strTime.lastIndexOf("-") + 1, strTime.indexOf(" "));
        String hhMM = strTime.substring(strTime.indexOf(" ") + 1, strTime.lastIndexOf(":"));
        String mm = strTime.substring(strTime.lastIndexOf(":") + 1, strTime.length());
        String shijian = null;
        switch (qianHou) {
            case 1:
                shijian = year;
                break;
            case 2:
                shijian = month;
                break;
            case 3:
                shijian = day;
                break;
            case 4:
                shijian = hhMM;
                break;
            case 5:
                shijian = mm;
                break;
        }
        return shijian;
    }

    public int strToInt(String str) {
        int j = Integer.parseInt(str);
        return j;
    }

    /*比较时间大小，当前时间不晚于这个时间时返回true*/
    public boolean compareNowTime(String startime) {
        // Compares at minute precision against getNowTime, so a start in the current minute still
        // returns true; a parse failure returns false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean _bool = false;
        Date startDate = null;
        try {
            startDate = simpleDateFormat.parse(startime);
            Date endDate = simpleDateFormat.parse(getNowTime());
            long ss = endDate.getTime() - startDate.getTime();
            if (ss <= 0) {
                _bool = true;
            } else {
                _bool = false;
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return _bool;
    }

    private SimpleDateFormat sf = null;

    public String getDateToString(long time) {
        Date d = new Date(time);
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }

    public long dataOne(String time) {
        // Returns epoch milliseconds in the default time zone, or 0 when parsing fails, so a
        // failure looks the same as the epoch itself.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long lcc = 0L;
        try {
            Date date = sdr.parse(time);
            lcc = date.getTime();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return lcc;
    }

    /**
     * 比较两个日期的大小
     *
     * @param starTime
     * @param endString
     * @param dateFormatPattern
     * @return boolean 如果结束时间大于或等于开始时间 返回true；若结束时间小于开始时间返回 false
     */
    public boolean compareTwoTime(String starTime, String endString, String dateFormatPattern) {
        // Locale.ENGLISH keeps month and weekday names in the pattern parseable whatever the
        // device language; equal times return true, and a parse failure returns false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH);
        boolean _bool = false;
        try {
            Date startDate = simpleDateFormat.parse(starTime);
            Date endDate = simpleDateFormat.parse(endString);
            long ss = endDate.getTime() - startDate.getTime();
            if (ss >= 0) {
                _bool = true;
            } else {
                _bool = false;
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return _bool;
    }

    /**
     * 按 yyyy-MM-dd HH:mm 格式比较，结束时间不早于开始时间时返回true
     */
    public boolean compareTwoTime2(String starTime, String endString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean _bool = false;
        try {
            Date startDate = simpleDateFormat.parse(starTime);
            Date endDate = simpleDateFormat.parse(endString);
            long ss = endDate.getTime() - startDate.getTime();
            if (ss >= 0) {
                _bool = true;
            } else {
                _bool = false;
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return _bool;
    }

    public String getTimeYear(String time) {
        String year = "";
        // Cuts at the last space, so a date-time string keeps only its date part; with no space,
        // lastIndexOf returns -1 and substring throws.
        int lastSpace = time.lastIndexOf(" ");
        //日期部分
        year = time.substring(0, lastSpace);
        return year;
    }

    /**
     * 获取当前系统时间，返回字符串，格式yyyy-mm-dd hh:mm
     */
    public String getNowTime() {
        // android.text.format.Time counts months from 0, hence the +1; every field is zero-padded
        // by thanTen so the result parses with the minute pattern used elsewhere.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month + 1;
        int date = t.monthDay;
        int hour = t.hour; // 0-23
        int minute = t.minute;
        String tiem = thanTen(year) + "-" + thanTen(month) + "-" + thanTen(date) + " " + thanTen(hour) + ":" + thanTen(minute);
        return tiem;
    }

    /**
     * 判断一个月份是份是31天，还是30天
     */
    public int calculate(int year, int month) {
        int day = 0;
        // February follows judge; April, June, September and November have 30 days; every other
        // value, including ones outside 1 to 12, falls through to 31.
        if (judge(year) && month == 2) {
            day = 29;// 闰年2月
        } else if (!judge(year) && month == 2) {
            day = 28;// 平年2月
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            day = 30;
        } else {
            day = 31;
        }
        return day;

    }

    /**
     * 判断一年是否平年还是闰年
     */
    public boolean judge(int year) {
        // A multiple of 400 is a leap year, any other multiple of 100 is not, and any other
        // multiple of 4 is; && binds tighter than ||, so no extra parentheses are needed.
        return year % 400 == 0 || year % 4 == 0 && year % 100 != 0; // 判断是否为闰年
    }

    /*将所有时间转换成两位数*/
    public String thanTen(int time) {
        String strTime = "";
        // Pads single digits, so 7 becomes "07" while 12 stays "12".
        if (time < 10) {
            strTime = "0" + time;
        } else {
            strTime = time + "";
        }
        return strTime;
    }

    public static TimeUtils getInstance() { //获得实例
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the check inside the lock stops two threads each building one; the while
        // body runs at most once.
        if (mInstance == null) {        //是否实例化过？
            synchronized (TimeUtils.class) { //给 class枷锁
                while (mInstance == null) {  //是否实例化过？
                    mInstance = new TimeUtils();//实例化对象
                }
            }
        }
        return mInstance;
    }

    public long count = 0;
    public TimeListener mListener;
    private static int delay = 1000; // 1s后启动任务
    private static int period = 1000; // 1s运行一次定时器
    public Timer mTimer = null;
    private TimerTask mTimerTask = null;// 任务
    private Handler mHandler = null;


    private boolean isPause = false;

    public void puseTimer() {
        isPause = !isPause;
    }

    public void startTimer(long _count) {
        // A Timer cancelled by stopTimer cannot schedule again, which is why stopTimer nulls it
        // and this method builds a fresh one.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        count = _count;
        // Cancelling the old task first keeps two tasks from ticking the same count at once.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimerTask == null) { // 新建一个任务
            mTimerTask = new TimerTask() {
                // Runs on the Timer's background thread, not the main thread, so the listener must
                // switch threads itself before touching views; startTimer(5) reports 5, 6, 7 one
                // second apart, the first after 1 s.
                public void run() {
                    if (mListener != null) {
                        mListener.sendTime(count);
                    }
                    count++;
                }
            };
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    public void stopTimer() {
        // Cancels the Timer's thread; together with the reset of count below, this means a later
        // startTimer starts from scratch.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        count = 0;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setmListener(TimeListener mListener) {
        this.mListener = mListener;
    }

    private final static int UPDATE_TEXTVIEW = 0;

    public void sendMessage(int id) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }

    public interface TimeListener {
        void sendTime(long time);
    }

    public static String DATE_FORMAT = "yyyy-MM-dd";
    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * 将小数形式的小时数转换成"X小时Y分"
     */
    private String convertTime(String d) {

        // 传入的字符串
        String str = d;
        // For "1.5", time1 is "1", the fraction becomes "0.5", times 60 gives 30.0, and the result
        // is "1小时30分"; minutes are truncated, not rounded, and input without a '.' throws.
        String time1 = str.substring(0, str.lastIndexOf(".")); // 得到整数部分
        str = "0." + str.substring(str.lastIndexOf(".") + 1, str.length()); // 得到小数部分
        // 转换
        float f = Float.parseFloat(str);
        f = f * 60;
        String text = Float.toString(f);
        String time2 = text.substring(0, text.lastIndexOf(".")); // 得到分钟
        String time = time1 + "小时" + time2 + "分";
        return time;
    }
}
