package com.lanrebex.hoya.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers: membership expiry checks, the "new user" badge, and the texts shown for
 * times, countdowns and durations.
 */
public class TimeUtil {
    /**
     * How long after sign-up a user still counts as new.
     */
    private static final long NEW_USER_PERIOD = 7L * 24 * 60 * 60 * 1000;

    /**
     * A membership is active while its expiry (ms) lies in the future.
     */
    public static boolean isVip(long expire) {
        return expire > System.currentTimeMillis();
    }

    public static boolean isNewUser(long gmtCreate) {
        long now = System.currentTimeMillis();
        return gmtCreate <= now && now - gmtCreate < NEW_USER_PERIOD;
    }

    /**
     * Today's date as "yyyyMMdd", the day folder of uploaded files.
     */
    public static String getThisData() {
        return formatDate("yyyyMMdd", new Date());
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String formatDate(String pattern, long time) {
        return formatDate(pattern, new Date(time));
    }

    /**
     * "HH:mm" for a time today, "MMM dd" for an earlier day this year, else "MMM dd, yyyy".
     */
    public static String formatNoticeTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return formatDate("MMM dd, yyyy", time);
        }
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            return formatDate("MMM dd", time);
        }
        return formatDate("HH:mm", time);
    }

    /**
     * The time left (ms) as "HH:mm:ss".
     */
    public static String formatInstantChatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A video length (ms) as "mm:ss".
     */
    public static String formatVideoDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
