/*
 * Holds shared string keys and identifiers for scheduled focus profiles. There are keys for start
 * and end hour and minute, title, days, id and allowed apps. The rest are the notification channel
 * id and name, a fixed notification id, an alarm receiver action, and keys for a scheduled profile
 * object and for start and end times.
 */
package com.obmefen.blocker.focus_profile.util;

public final class FocusProfileConstantKt {
   public static final String FOCUS_PROFILE_START_TIME_HOUR = "focus_profile_start_time_hour";
   public static final String FOCUS_PROFILE_START_TIME_MIN = "focus_profile_start_time_min";
   public static final String FOCUS_PROFILE_END_TIME_HOUR = "focus_profile_end_time_hour";
   public static final String FOCUS_PROFILE_END_TIME_MIN = "focus_profile_end_time_min";
   public static final String FOCUS_PROFILE_TITLE = "focus_profile_title";
   public static final String FOCUS_PROFILE_DAYS = "focus_profile_days";
   /**
    * Unlike the lower-case keys around it, this value and the last three are upper-case strings
    * equal to their own names, so code matching on these keys must use the exact case.
    */
   public static final String FOCUS_PROFILE_ID = "FOCUS_PROFILE_ID";
   public static final String FOCUS_PROFILE_ALLOWED_APPS = "focus_profile_allowed_apps";
   public static final String FOCUS_PROFILE_NOTIFICATION_CHANNEL_ID = "focus_profile_notification_channel_id";
   public static final String FOCUS_PROFILE_NOTIFICATION_CHANNEL_NAME = "focus_profile_notification_channel_name";
   public static final int FOCUS_PROFILE_NOTIFICATION_ID = 5273;
   public static final String ACTION_ALARM_RECEIVER = "com.blocking.sites.ACTION_ALARM_RECEIVER";
   public static final String SCHEDULE_FOCUS_PROFILE_OBJECT = "SCHEDULE_FOCUS_PROFILE_OBJECT";
   public static final String ENDTIMEKEY = "ENDTIMEKEY";
   public static final String STARTTIMEKEY = "STARTTIMEKEY";
}
