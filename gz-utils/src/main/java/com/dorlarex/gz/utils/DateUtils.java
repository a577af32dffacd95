package com.dorlarex.gz.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public abstract class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses yyyy-MM-dd to the start of that day; other text throws DateTimeParseException.
     */
    public static Date strToDate(String str) {
        // This uses the JVM default zone, so the same text gives a different instant on servers
        // set to other zones.
        return Date.from(LocalDate.parse(str).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * yyyy-MM-dd; a missing date (e.g. a birthday entered as "-") gives null.
     */
    public static String dateToStr(Date date) {
        // A new SimpleDateFormat is made on each call, because one shared instance is not
        // thread-safe.
        return date == null ? null : new SimpleDateFormat(DATE).format(date);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getFullNowTime() {
        // The time is formatted in the JVM default zone.
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    /** 当前日期 yyyy-MM-dd */
    public static String getNow() {
        return new SimpleDateFormat(DATE).format(new Date());
    }
}
