/*
 * Formats Calendar or epoch-millisecond values into strings chosen by an integer format code, and
 * parses strings back with a SimpleDateFormat pattern looked up by the same code. The millisecond
 * and now variants build a Calendar in the default time zone and delegate to the Calendar
 * formatters. parseMillis delegates to parseCalendar. formatCalendar builds each code on its own,
 * while formatCalendarCompact reuses shorter codes by falling through switch cases.
 */
package com.example.administrator.shawbevframe.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class DateUtil {

    /**
     * Epoch milliseconds of a Calendar created at the current moment.
     */
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    private static final Pattern pattern = Pattern.compile("");

    /**
     * Codes 0 to 10 and 12 each select a pattern for parseCalendar; code 11 and any other value
     * keep the value assigned before the switch.
     */
    public static String getFormatPattern(int format) {
        String pattern = "";
        switch (format) {
            case 0:
                pattern = "";
                break;
            case 1:
                pattern = "";
                break;
            case 2:
                pattern = "";
                break;
            case 3:
                pattern = "";
                break;
            case 4:
                pattern = "";
                break;
            case 5:
                pattern = "";
                break;
            case 6:
                pattern = "";
                break;
            case 7:
                pattern = "";
                break;
            case 8:
                pattern = "";
                break;
            case 9:
                pattern = "";
                break;
            case 10:
                pattern = "";
                break;
            case 12:
                pattern = "";
                break;
        }
        return pattern;
    }

    public static String formatCalendarCompact(final Calendar date, int format) {
        final int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January (0) becomes 1.
        final int month = date.get(Calendar.MONTH) + 1;
        final int day = date.get(Calendar.DAY_OF_MONTH);
        final int hour = date.get(Calendar.HOUR_OF_DAY);
        final int minute = date.get(Calendar.MINUTE);
        final int second = date.get(Calendar.SECOND);

        StringBuffer sb = new StringBuffer();
        // cases without a break fall through and append the following fields too
        switch (format) {
            // Fall-through chains: 1 appends year, then month (7). 2 appends year and month, then
            // day (9). 12 appends the date, then hour (4), then minute (10). 6 appends the date,
            // then hour and minute (5), then second (8). An unlisted code leaves the buffer empty.
            case 0:
                sb.append(year).append("");
                break;
            case 1:
                sb.append(year).append("");
            case 7:
                sb.append(month).append("");
                break;
            case 2:
                sb.append(year).append("").append(month).append("");
            case 9:
                sb.append(day).append("");
                break;
            case 3:
                sb.append(hour).append("");
                break;
            case 12:
                sb.append(year).append("").append(month).append("").append(day).append("").append(" ");
            case 4:
                sb.append(hour).append("");
            case 10:
                sb.append(minute).append("");
                break;
            case 6:
                sb.append(year).append("").append(month).append("").append(day).append("").append(" ");
            case 5:
                sb.append(hour).append("").append(minute).append("");
            case 8:
                sb.append(second).append("");
                break;
            case 11:
                // Code 11 exists only in the compact formatter and builds date, hour and minute in
                // one case.
                sb.append(year).append("").append(month).append("").append(day).append("").append(" ")
                        .append(hour < 10 ? "" + hour : hour).append("")
                        .append(minute < 10 ? "" + minute : minute);
                break;
        }
        return sb.toString();
    }

    public static String formatMillisCompact(final long date, int format) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the same millis can format
        // differently on devices set to other zones.
        calendar.setTimeInMillis(date);
        return formatCalendarCompact(calendar, format);
    }

    /**
     * Each code builds its text in one case, with no fall-through. HOUR_OF_DAY gives 0 to 23, and
     * code 11 or any unlisted code yields an empty string.
     */
    public static String formatCalendar(final Calendar date, int format) {
        final int year = date.get(Calendar.YEAR);
        final int month = date.get(Calendar.MONTH) + 1;
        final int day = date.get(Calendar.DAY_OF_MONTH);
        final int hour = date.get(Calendar.HOUR_OF_DAY);
        final int minute = date.get(Calendar.MINUTE);
        final int second = date.get(Calendar.SECOND);

        StringBuffer sb = new StringBuffer();
        switch (format) {
            case 0:
                sb.append(year);
                break;
            case 1:
                sb.append(year).append("").append(month < 10 ? "" + month : month);
                break;
            case 2:
                sb.append(year).append("").append(month < 10 ? "" + month : month).append("").append(day < 10 ? "" + day : day);
                break;
            case 3:
                sb.append(hour);
                break;
            case 4:
                sb.append(hour < 10 ? "" + hour : hour).append(minute < 10 ? "" + minute : minute);
                break;
            case 5:
                sb.append(hour < 10 ? "" + hour : hour).append("").append(minute < 10 ? "" + minute : minute).append("").append(second < 10 ? "" + second : second);
                break;
            case 6:
                sb.append(year).append("").append(month < 10 ? "" + month : month).append("").append(day < 10 ? "" + day : day)
                        .append(" ")
                        .append(hour < 10 ? "" + hour : hour).append("").append(minute < 10 ? "" + minute : minute).append("").append(second < 10 ? "" + second : second);
                break;
            case 7:
                sb.append(month);
                break;
            case 8:
                sb.append(second);
                break;
            case 9:
                sb.append(day);
                break;
            case 10:
                sb.append(minute);
                break;
            case 12:
                sb.append(year).append("").append(month < 10 ? "" + month : month).append("").append(day < 10 ? "" + day : day)
                        .append(" ")
                        .append(hour < 10 ? "" + hour : hour).append("").append(minute < 10 ? "" + minute : minute);
                break;
        }
        return sb.toString();
    }

    public static String formatMillis(final long date, int format) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return formatCalendar(calendar, format);
    }

    public static Calendar parseCalendar(String date, int format) throws ParseException {

        // Input that StringUtils.isEmpty accepts returns null instead of being parsed.
        if (StringUtils.isEmpty(date)) {
            return null;
        }

        // A new SimpleDateFormat is created per call because instances are not thread-safe; its
        // ParseException propagates to the caller.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(getFormatPattern(format)).parse(date));

        return calendar;
    }

    public static Long parseMillis(String date, int format) throws ParseException {
        Calendar calendar = parseCalendar(date, format);
        // A null Calendar from empty input stays null rather than becoming 0.
        return calendar == null ? null : calendar.getTimeInMillis();
    }

    public static String formatNow(int format) {
        return formatCalendar(Calendar.getInstance(), format);
    }

}
