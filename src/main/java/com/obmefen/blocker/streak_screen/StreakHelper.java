/*
 * Calendar helpers for the streak screen. They turn a day-of-month string into a midnight Calendar
 * relative to a week whose label starts with a day number, build two-letter weekday headers
 * starting on Sunday, and compare calendar days. Each Calendar is created from the current time in
 * the default time zone, so the month and year always come from today rather than from the week
 * label.
 */
package com.obmefen.blocker.streak_screen;

import com.obmefen.blocker.streak_screen.ui.WeekData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class StreakHelper {
    public static final int $stable = 0;

    public static final StreakHelper INSTANCE = new StreakHelper();

    private StreakHelper() {
    }

    public final Calendar dayCalFromDate(String dateStr, WeekData week) {
        if (dateStr.length() == 0) {
            return null;
        }
        try {
            // The label must start with a bare day number followed by " - ". For example, "28 - 3"
            // gives a start day of 28, while a label such as "Jan 28 - Feb 3" yields null.
            List parts = StringsKt.split(week.getLabel(), new String[]{" - "}, false, 0);
            if (parts.size() < 2) {
                return null;
            }
            Integer startDay = StringsKt.toIntOrNull((String) parts.get(0));
            if (startDay == null) {
                return null;
            }
            Integer targetDay = StringsKt.toIntOrNull(dateStr, 10);
            if (targetDay == null) {
                return null;
            }
            int startDayValue = startDay;
            int targetDayValue = targetDay;
            Calendar calendar = Calendar.getInstance();
            int offset = targetDayValue - startDayValue;
            // Wraps across a month end. With start 28 and target 3 the offset is -25, and adding
            // the 31 days of the current month gives 6, which lands six days after the 28th. The
            // month length used is that of the current month.
            if (offset < 0) {
                offset += calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            calendar.set(Calendar.DAY_OF_MONTH, startDayValue);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Adding by DAY_OF_YEAR lets the offset roll into the next month or year.
            calendar.add(Calendar.DAY_OF_YEAR, offset);
            return calendar;
        } catch (Exception ignored) {
            return null;
        }
    }

    public final List<String> getShortWeekDays() {
        Calendar calendar = Calendar.getInstance();
        ArrayList arrayList = new ArrayList();
        // The walk starts at Sunday whatever the locale's first weekday is, so index 0 is always
        // Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < 7; i++) {
            String displayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            if (displayName == null) {
                displayName = "?";
            }
            // A missing name becomes "?", and longer names are cut to two characters, so "Mon"
            // becomes "Mo".
            arrayList.add(StringsKt.take(displayName, 2));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return arrayList;
    }

    public final boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public final boolean isSameDayAsStart(Calendar cal, long startMillis) {
        // A value of 0 means there is no start time and returns false. Zeroing the time fields
        // does not affect the year and day-of-year comparison.
        if (startMillis == 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }
}
