/*
 * Converts server timestamp and date strings into display text and simple age checks, building new
 * SimpleDateFormat instances on every call. daysBetween feeds isJobPostedRecently, localeFor picks
 * the output language for the two yyyy-MM-dd formatters, and getNotificationTime turns a UTC
 * timestamp into text relative to now. Parse failures are caught and printed, so callers get an
 * empty string or a zero day count rather than an exception.
 */
package com.evbetra.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {
    /**
     * Counts whole days from start to end. Both strings are parsed with the same pattern and zone,
     * and the millisecond gap is divided by 86,400,000 and truncated. A gap of 3.9 days gives 3,
     * and an end before start gives a negative count. If either string fails to parse, diff stays
     * 0.
     */
    private static long daysBetween(String start, String end) {
        long diff = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
            Date date = simpleDateFormat.parse(start);
            Date endDate = simpleDateFormat.parse(end);
            diff = endDate.getTime() - date.getTime();
            diff = diff / (1000 * 60 * 60 * 24);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Reformats a yyyy-MM-dd string as "MMM dd, yyyy" in English or Arabic. The parsed Date is
     * printed with Date.toString and read back with the English pattern in direct before the final
     * formatting. A failure at any step returns an empty string.
     */
    public static String getLocalisedDate(String strDate, String locale) {
        Date dt = null;
        SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat direct = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
        SimpleDateFormat languageFormat = new SimpleDateFormat("MMM dd, yyyy", localeFor(locale));
        try {
            dt = source.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Date date = null;
        if (dt != null) {
            try {
                date = direct.parse(dt.toString());
            } catch (ParseException e) {
                Log.d("deneme", e.getMessage());
            }
        }
        if (date != null) {
            Log.d("deneme", languageFormat.format(date));
            return languageFormat.format(date);
        }

        return "";
    }

    /**
     * Parses a local timestamp with milliseconds and returns it as dd-MM-yyyy. DateFormat.parse
     * does not need the whole string, so any trailing text after the milliseconds, such as a Z, is
     * ignored. Null, empty or unparseable input returns an empty string.
     */
    public static String getLocalisedDateInYYYY(String strDate, String locale) {
        try {
            if (strDate != null && !strDate.isEmpty()) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                    SimpleDateFormat languageFormat = new SimpleDateFormat("dd-MM-yyyy");
                    java.util.Date myDate = formatter.parse(strDate);
                    return languageFormat.format(myDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same parse and toString round trip as getLocalisedDate, but the output is numeric
     * dd/MM/yyyy in the chosen locale.
     */
    public static String getLocalisedDateNoFormate(String strDate, String locale) {
        Date dt = null;
        SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat direct = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
        SimpleDateFormat languageFormat = new SimpleDateFormat("dd/MM/yyyy", localeFor(locale));
        try {
            dt = source.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Date date = null;
        if (dt != null) {
            try {
                date = direct.parse(dt.toString());
            } catch (ParseException e) {
                Log.d("deneme", e.getMessage());
            }
        }
        if (date != null) {
            Log.d("deneme", languageFormat.format(date));
            return languageFormat.format(date);
        }

        return "";
    }

    /**
     * Returns true when the span is at most 3 whole days. Because daysBetween truncates, any gap
     * under 4 days qualifies. An end earlier than start also qualifies, and so does unparseable
     * input, since both yield a count of 0 or less.
     */
    public static boolean isJobPostedRecently(String start, String end) {
        if (daysBetween(start, end) <= 3)
            return true;
        return false;
    }

    /**
     * Parses a UTC timestamp ending in a literal Z and returns a span relative to the current
     * time. The resolution is one minute, so spans shorter than a minute are not reported in
     * seconds. Returns an empty string on a ParseException.
     */
    public static String getNotificationTime(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        java.util.Date myDate = null;
        String relativeTime = "";
        try {
            myDate = formatter.parse(strDate);
            long time = myDate.getTime();
            Calendar now = Calendar.getInstance();
            long currentTime = now.getTimeInMillis();
            relativeTime = android.text.format.DateUtils.getRelativeTimeSpanString(time, currentTime,
                    1 * android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return relativeTime;
    }

    /**
     * Only the exact code "ar" selects Arabic; any other value, such as "AR" or "ar-SA", falls
     * back to English. lang must not be null, because equals is called on it.
     */
    private static Locale localeFor(String lang) {
        if (lang.equals("ar")) {
            return new Locale("ar");
        }
        return new Locale("en");
    }
}
