/*
 * Turns stats values into display text and colors: relative day and week labels, durations split
 * into hours and minutes, hour slots and hour ranges, weekday names, and a fixed five-color
 * palette handed out to names by position. Labels come from string resources, or from "MMM d"
 * dates in the default locale. Day and week math is relative to the current Calendar instant.
 * Weekdays are counted Monday-first (0..6) by todayWeekdayIndex, so the indexes line up with
 * weekdayLabelRes and daysAgoForWeekday.
 */
package com.obmefen.blocker.stats_analytics.common;

import android.content.Context;

import com.blocking.sites.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.PairMaps;
import unnamed.CollectionsHelper;
import unnamed.NavGraphBuilderExt;
import unnamed.ColorSelector;
import unnamed.RangeHelper;
import unnamed.AppLabelAndIcon;
import unnamed.CollectionSizes;
import unnamed.uc5;
import unnamed.yj0;

public final class StatsFormatKt {
   /**
    * Five fixed colors; statsPaletteColor and rankedColorMap wrap indexes modulo this size, so a
    * sixth name gets the first color again.
    */
   private static final List statsColorPalette = CollectionsHelper.I(new Object[]{new yj0(NavGraphBuilderExt.f(4_278_676_697L)), new yj0(NavGraphBuilderExt.f(4_284_332_543L)), new yj0(NavGraphBuilderExt.f(4_290_236_415L)), new yj0(NavGraphBuilderExt.f(4_287_461_887L)), new yj0(NavGraphBuilderExt.f(4_286_558_207L))});
   /**
    * Monday-first string resources, indexed by the same 0..6 weekday numbers that
    * todayWeekdayIndex and daysAgoForWeekday use.
    */
   private static final List weekdayLabelRes = CollectionsHelper.I(new Object[]{R.string.stats_weekday_mon, R.string.stats_weekday_tue, R.string.stats_weekday_wed, R.string.stats_weekday_thu, R.string.stats_weekday_fri, R.string.stats_weekday_sat, R.string.stats_weekday_sun});

   /**
    * Title form for one day: 0 gives today's title and 1 gives yesterday's; any other value,
    * negatives included, gives a short date from shortDate.
    */
   public static final String dayLabelForDaysAgo(Context context, int daysAgo) {
      if (daysAgo != 0) {
         if (daysAgo != 1) {
            return shortDate(daysAgo);
         } else {
            String yesterday = context.getString(R.string.stats_period_yesterday_title);
            return yesterday;
         }
      } else {
         String today = context.getString(R.string.stats_period_today_title);
         return today;
      }
   }

   /**
    * Sentence form used by statsPeriodLabel; beyond yesterday, the short date is inserted into the
    * stats_period_on_date string.
    */
   private static final String dayPeriodLabel(Context context, int daysAgo) {
      if (daysAgo != 0) {
         if (daysAgo != 1) {
            String date = shortDate(daysAgo);
            String onDate = context.getString(R.string.stats_period_on_date, date);
            return onDate;
         } else {
            String yesterday = context.getString(R.string.stats_period_yesterday);
            return yesterday;
         }
      } else {
         String today = context.getString(R.string.stats_period_today);
         return today;
      }
   }

   /**
    * Converts a Monday-first weekday in a past week to a day offset from today. Example: today
    * Wednesday (2), weekday Monday (0) and weeksAgo 1 give 7 + 2 = 9 days ago; a weekday after
    * today in the current week gives a negative offset.
    */
   public static final int daysAgoForWeekday(int weeksAgo, int weekday) {
      return weeksAgo * 7 + (todayWeekdayIndex() - weekday);
   }

   public static final String formatDuration(Context context, long millis) {
      // Integer division drops partial minutes, so 59,999 ms reads as 0 minutes.
      long totalMinutes = millis / 60000L;
      long hours = totalMinutes / 60L;
      long minutes = totalMinutes % 60L;
      String label;
      // Example: 5,400,000 ms is 90 minutes, giving hours 1 and minutes 30 and the
      // hours-and-minutes string; 7,200,000 ms gives 2 hours and 0 minutes and takes the
      // hours-only branch.
      if (hours > 0L && minutes > 0L) {
         label = context.getString(R.string.stats_duration_hours_minutes, hours, minutes);
         return label;
      } else if (hours > 0L) {
         label = context.getString(R.string.stats_duration_hours, hours);
         return label;
      } else {
         // Reached for anything under an hour, including zero and negative input.
         label = context.getString(R.string.stats_duration_minutes, minutes);
         return label;
      }
   }

   public static final String formatDurationMinutes(Context context, float minutes) {
      // Minutes are scaled to milliseconds before the long cast, so 1.5 becomes 90,000 ms and then
      // prints as 1 minute after formatDuration truncates.
      return formatDuration(context, (long)(minutes * (float)60_000));
   }

   public static final String formatHour(Context context, Integer hour) {
      String notAvailable;
      // A null hour means no data and maps to the not-available string instead of a clock label.
      if (hour == null) {
         notAvailable = context.getString(R.string.stats_not_available);
         return notAvailable;
      } else {
         return ColorSelector.k(uc5.z0(2, String.valueOf(hour)), ":00");
      }
   }

   public static final String formatHourRange(Context context, Integer hour) {
      String notAvailable;
      if (hour == null) {
         notAvailable = context.getString(R.string.stats_not_available);
         return notAvailable;
      } else {
         String range;
         // The end hour wraps modulo 24, so hour 23 gives a range ending at hour 0.
         range = context.getString(R.string.stats_hour_range, ColorSelector.k(uc5.z0(2, String.valueOf(hour)), ":00"), ColorSelector.k(uc5.z0(2, String.valueOf((hour + 1) % 24)), ":00"));
         return range;
      }
   }

   public static final int getStatsPaletteSize() {
      return statsColorPalette.size();
   }

   /**
    * Pairs each name, in the order produced by RangeHelper.X0 and then T0, with the palette color
    * for its position, then builds the map from those pairs with PairMaps.t0.
    */
   public static final Map<String, yj0> rankedColorMap(List<String> names) {
      Iterable ranked = RangeHelper.T0(RangeHelper.X0(names));
      Collection colored = new ArrayList(CollectionSizes.Y(ranked, 10));
      int index = 0;

      for(Object item : ranked) {
         int nextIndex = index + 1;
         // Guard on the running index; a negative value ends the loop through CollectionsHelper.T
         // and a thrown exception.
         if (index < 0) {
            CollectionsHelper.T();
            throw null;
         }

         String name = (String)item;
         // Position 0 gets the first palette color, and position 5 wraps back to it.
         colored.add(new AppLabelAndIcon(name, new yj0(statsPaletteColor(index))));
         index = nextIndex;
      }

      return PairMaps.t0(colored);
   }

   private static final String shortDate(int daysAgo) {
      // A new formatter is built on each call with the current default locale, so labels follow
      // locale changes.
      SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
      Calendar calendar = Calendar.getInstance();
      // Field 6 is Calendar.DAY_OF_YEAR; adding -daysAgo steps back that many days from now and
      // crosses year boundaries as needed.
      calendar.add(6, -daysAgo);
      Date date = calendar.getTime();
      String formatted = format.format(date);
      return formatted;
   }

   // Wraps any index, negative ones included, onto the palette.
   public static final long statsPaletteColor(int index) {
      List palette = statsColorPalette;
      // Example with five colors: index -1 gives -1 % 5 = -1, then (-1 + 5) % 5 = 4, the last
      // color; index 7 gives 2.
      int wrapped = index % palette.size();
      return ((yj0)palette.get((wrapped + palette.size()) % palette.size())).a;
   }

   /**
    * Sentence-style period label; the flag picks week or day, and the other offset is ignored.
    */
   public static final String statsPeriodLabel(Context context, boolean weekly, int daysAgo, int weeksAgo) {
      if (weekly) {
         return weekPeriodLabel(context, weeksAgo);
      } else {
         return dayPeriodLabel(context, daysAgo);
      }
   }

   /**
    * Heading-style title: this week and last week have their own title strings, older weeks fall
    * back to the date-range label, and days go through dayLabelForDaysAgo.
    */
   public static final String statsPeriodTitle(Context context, boolean weekly, int daysAgo, int weeksAgo) {
      if (weekly && weeksAgo == 0) {
         String thisWeek = context.getString(R.string.stats_period_this_week_title);
         return thisWeek;
      } else if (weekly && weeksAgo == 1) {
         String lastWeek = context.getString(R.string.stats_period_last_week_title);
         return lastWeek;
      } else if (weekly) {
         return weekPeriodLabel(context, weeksAgo);
      } else {
         return dayLabelForDaysAgo(context, daysAgo);
      }
   }

   // Index of today in a Monday-first week (0 = Monday, 6 = Sunday).
   private static final int todayWeekdayIndex() {
      // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday; adding 5 modulo 7
      // maps Monday (2) to 0 and Sunday (1) to 6.
      return (Calendar.getInstance().get(7) + 5) % 7;
   }

   /**
    * 0 and 1 use fixed this-week and last-week strings; older weeks produce a Monday-to-Sunday
    * date range.
    */
   private static final String weekPeriodLabel(Context context, int weeksAgo) {
      if (weeksAgo != 0) {
         if (weeksAgo != 1) {
            Object[] range = new Object[2];
            SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            // Field 3 is Calendar.WEEK_OF_YEAR; stepping back whole weeks keeps today's weekday.
            calendar.add(3, -weeksAgo);
            // Moves back to that week's Monday. Example: a Thursday has DAY_OF_WEEK 5, and (5 + 5)
            // % 7 = 3, so three days are subtracted.
            calendar.add(6, -((calendar.get(7) + 5) % 7));
            range[0] = format.format(calendar.getTime());
            // Six days after Monday is the closing Sunday; this has to come after the start is
            // formatted because it changes the same calendar.
            calendar.add(6, 6);
            range[1] = format.format(calendar.getTime());
            String dateRange = context.getString(R.string.stats_period_date_range, range);
            return dateRange;
         } else {
            String lastWeek = context.getString(R.string.stats_period_last_week);
            return lastWeek;
         }
      } else {
         String thisWeek = context.getString(R.string.stats_period_this_week);
         return thisWeek;
      }
   }

   /**
    * Short date for a Monday-first weekday in the given week, using the offset from
    * daysAgoForWeekday.
    */
   public static final String weekdayDateLabel(int weeksAgo, int weekday) {
      return shortDate(daysAgoForWeekday(weeksAgo, weekday));
   }

   public static final String weekdayLabel(Context context, int weekday) {
      // A null from RangeHelper.t0 leaves label null, and the method then returns an empty string
      // rather than null.
      Integer labelRes = (Integer)RangeHelper.t0(weekday, weekdayLabelRes);
      String label;
      if (labelRes != null) {
         label = context.getString(labelRes);
      } else {
         label = null;
      }

      String result = label;
      if (label == null) {
         result = "";
      }

      return result;
   }

   public static final String weekdayShortLabel(long timeMillis) {
      // Pattern "E" gives the locale's abbreviated day name for the instant, which is then passed
      // with 2 to uc5.O0.
      String dayName = (new SimpleDateFormat("E", Locale.getDefault())).format(new Date(timeMillis));
      return uc5.O0(2, dayName);
   }
}
