/*
 * Turns a given Date, the current time, or the current time minus one calendar day into yyyy-MM-dd
 * text using the default time zone.
 */
package com.obmefen.blocker.block_screen.analytics.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*
 * Simple date helpers shared across the analytics feature.
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private DateUtils() {}

    /**
     * Each method is synchronized because all three share one static SimpleDateFormat, which must
     * not be used by two threads at once.
     */
    public final synchronized String formatDate(Date date) {
        return formatter.format(date);
    }

    public final synchronized String getToday() {
        return formatter.format(new Date());
    }

    public final synchronized String yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        return formatter.format(cal.getTime());
    }
}
