package com.syvino.questionnaire.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions between date strings and milliseconds, in the device's time zone.
 */
public class TimeUtil {

    /**
     * Gives 0 when the text does not match the pattern.
     */
    public static long formatStringToMsec(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern).parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatMsecToString(long msec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(msec));
    }
}
