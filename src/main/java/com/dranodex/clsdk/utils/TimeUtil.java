package com.dranodex.clsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    /**
     * Characters 6 to 13 are read as a yyyyMMdd birth value. Dividing the difference from today's
     * yyyyMMdd value by 10000 drops month and day, so a difference of 339999 gives 33 and one of
     * 340000 gives 34. A short or non-numeric number gives 0, and a future birth value is clamped
     * to 0.
     */
    public static int getAgeFromIdCard(String idCard) {
        try {
            int birthday = Integer.parseInt(idCard.substring(6, 14));
            int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
            return Math.max(0, (today - birthday) / 10000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Local hour from 0 to 23.
     */
    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
