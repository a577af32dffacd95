/*
 * Turns the Date into a calendar date in the system time zone and counts whole years to today, so
 * the day before a birthday still gives the lower age.
 */
package com.jallanor.mybatis.autodate.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

public class StringUtil {
    /**
     * Full years from the birth date to today.
     */
    public static int getAgeByBirth(Date birthDay) {
        LocalDate birth = Instant.ofEpochMilli(birthDay.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(birth, LocalDate.now()).getYears();
    }
}
