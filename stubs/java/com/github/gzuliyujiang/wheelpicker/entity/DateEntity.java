/** Stand-in for the unserved AndroidPicker (wheelpicker) library: a calendar date, month from 1. */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DateEntity {
    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public static DateEntity today() {
        Calendar calendar = Calendar.getInstance();
        return new DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    int toInt() {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Orders dates so the layout can clamp a selection into its range.
     */
    public int compareTo(DateEntity other) {
        return Integer.compare(toInt(), other.toInt());
    }
}
