/*
 * Date helpers for contract and rental periods, working on "yyyy-MM-dd" strings and Date values.
 * Parsing goes through string2Date, which returns null on failure, and parseDay cuts longer text
 * to its first ten characters. Day differences and day comparisons go through dayNumber, which
 * turns the local calendar date into a whole day count, so the time of day does not matter. Month
 * and year arithmetic uses Calendar in the default time zone.
 */
package com.velvorio.tools;

import android.text.TextUtils;

import com.velvorio.module_zz.model.ContractTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期计算。日期字符串默认 "yyyy-MM-dd"
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 按格式解析日期，失败时返回 null
     */
    public static Date string2Date(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made per call because the class is not thread safe; it is
            // lenient by default, so "2024-02-30" rolls over to 2024-03-01 instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String d = date.trim();
        // Only the date part is kept, so "2024-03-05 14:20:00" is read as 2024-03-05.
        if (d.length() > 10) {
            d = d.substring(0, 10);
        }
        return string2Date(d, DAY);
    }

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return formatDate(date);
    }

    /**
     * 取 "yyyy-MM-dd HH:mm:ss" 的一部分："前面" 为日期，"后面" 为时间；没有空格时 "前面" 为整个字符串、"后面" 为 ""
     */
    public static String getTime(String dateTime, String part) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String text = dateTime.trim();
        int space = text.indexOf(' ');
        if ("后面".equals(part)) {
            // For "2024-03-05 14:20:00", the part "后面" gives "14:20:00", and any other part value
            // gives "2024-03-05".
            return space < 0 ? "" : text.substring(space + 1).trim();
        }
        return space < 0 ? text : text.substring(0, space);
    }

    /**
     * Date.UTC of the local year, zero-based month and day, divided by one day's milliseconds,
     * gives days since 1970-01-01, so 1970-01-02 gives 1.
     */
    private static long dayNumber(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 按日历日计算，避开夏令时与时分秒
        return Date.UTC(c.get(Calendar.YEAR) - 1900, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0) / DAY_MILLIS;
    }

    /**
     * 两个日期相差的天数 first - second；first 晚于 second 时为正。无法解析时为 0
     */
    public static long getDistanceTime(String first, String second) {
        Date a = parseDay(first);
        Date b = parseDay(second);
        if (a == null || b == null) {
            // An unparseable date gives 0, the same as two equal dates.
            return 0;
        }
        // For example, "2024-03-01" minus "2024-02-28" gives 2, because 2024 has Feb 29.
        return dayNumber(a) - dayNumber(b);
    }

    /**
     * 日期加减天数后按 pattern 输出，如 getOldDateNew("2024-01-31", 1, "yyyy-MM-dd") = "2024-02-01"；无法解析时返回 ""
     */
    public static String getOldDateNew(String date, int days, String pattern) throws ParseException {
        // The given pattern is tried first and then the day format, so a "yyyy-MM-dd" input still
        // works when the output pattern differs.
        Date d = string2Date(date, pattern);
        if (d == null) {
            d = parseDay(date);
        }
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar rolls across month and year ends, so -1 day from "2024-03-01" gives
        // "2024-02-29".
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * 从 start 到 end 的年、月、日差（end 早于 start 时各部分为负）
     */
    public static ContractTime calculateDateDeltaYMD(String start, String end) {
        Date s = parseDay(start);
        Date e = parseDay(end);
        if (s == null || e == null) {
            return new ContractTime(0, 0, 0);
        }
        // The dates are swapped so the subtraction always runs forward, and the signs are flipped
        // at the end.
        boolean negative = e.before(s);
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        from.setTime(negative ? e : s);
        to.setTime(negative ? s : e);
        int year = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        int month = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int day = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        // A negative day borrows the length of the month before end: 2024-01-20 to 2024-03-05
        // gives month 2 and day -15, which becomes month 1 and day -15 + 29 = 14.
        if (day < 0) {
            month--;
            Calendar prev = (Calendar) to.clone();
            prev.add(Calendar.MONTH, -1);
            day += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // A negative month borrows a year: 2023-11-10 to 2024-02-10 gives year 1 and month -9,
        // which becomes 0 years and 3 months.
        if (month < 0) {
            year--;
            month += 12;
        }
        return negative ? new ContractTime(-year, -month, -day) : new ContractTime(year, month, day);
    }

    /**
     * 从该日到本周周日的天数（1-7，周日为 7），用于周租的结束日
     */
    public static int getWeek(String date) {
        Date d = parseDay(date);
        if (d == null) {
            // Unparseable dates give 7, the same as a Sunday.
            return 7;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK); // 周日=1 ... 周六=7
        // Monday (Calendar value 2) gives 6, and Saturday (7) gives 1.
        return dayOfWeek == Calendar.SUNDAY ? 7 : 8 - dayOfWeek;
    }

    /**
     * 18 位身份证号的出生日期距今不满 16 周岁时返回 true；号码无法识别时返回 false
     */
    public static boolean isChildUnder16(String idCard) {
        // Only 18-character numbers are read; characters 7 to 14 hold the birth date as yyyyMMdd.
        if (idCard == null || idCard.trim().length() != 18) {
            return false;
        }
        Date birth = string2Date(idCard.trim().substring(6, 14), "yyyyMMdd");
        if (birth == null) {
            return false;
        }
        Calendar sixteen = Calendar.getInstance();
        sixteen.setTime(birth);
        sixteen.add(Calendar.YEAR, 16);
        // True only while today is before the 16th birthday, so on the birthday itself the result
        // is false.
        return dayNumber(new Date()) < dayNumber(sixteen.getTime());
    }

    /**
     * 某月（按 pattern 解析，如 "yyyy-MM"）的最后一天；无法解析时返回 null
     */
    public static Date getLastDayOfMonthString(String month, String pattern) {
        Date d = string2Date(month, pattern);
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // getActualMaximum gives the month's length, so "2024-02" with "yyyy-MM" gives Feb 29,
        // 2024, still at midnight from parsing.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * 日期加上年、月、日的偏移
     */
    public static Date getEndDate(Date date, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Years, then months, then days are added, and each step clamps to the month's end, so
        // 2024-01-31 plus 1 month gives 2024-02-29 before the days are added.
        c.add(Calendar.YEAR, year);
        c.add(Calendar.MONTH, month);
        c.add(Calendar.DATE, day);
        return c.getTime();
    }

    /**
     * first 不晚于 second（按天比较）时返回 true；任一为 null 时返回 false
     */
    public static boolean comPareDate(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        // Only calendar days are compared, so two times on the same day give true in either order.
        return dayNumber(first) <= dayNumber(second);
    }

    /**
     * 把 date 的日改成 newDate 的日（超过当月天数时取月末），结果限制在 [start, end] 内
     */
    public static Date coverDay(Date newDate, Date date, Date start, Date end) {
        if (newDate == null || date == null) {
            return date;
        }
        Calendar n = Calendar.getInstance();
        n.setTime(newDate);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The day is clamped to the target month's length, so the 31st applied to an April date
        // gives April 30.
        c.set(Calendar.DAY_OF_MONTH, Math.min(n.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Date result = c.getTime();
        // start is applied before end, so when start is after end the result is end.
        if (start != null && dayNumber(result) < dayNumber(start)) {
            result = start;
        }
        if (end != null && dayNumber(result) > dayNumber(end)) {
            result = end;
        }
        return result;
    }
}
