/*
 * Converts between Date values and UTC ISO 8601 strings, and describes how long ago a date was.
 * Two shared SimpleDateFormat instances are set to UTC once in the static block. Each parse or
 * format call locks the instance it uses, because SimpleDateFormat keeps mutable state between
 * calls.
 */
package com.melretix.android.presentation.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import com.melretix.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
  private static final DateFormat ISO8601_DATE_TIME_FORMAT =
          new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
  private static final DateFormat ISO8601_DATE_FORMAT =
          new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  static {
    // Without this the formats would use the device's default zone, and the literal 'Z' suffix
    // would no longer match the actual offset.
    TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
    ISO8601_DATE_TIME_FORMAT.setTimeZone(utcTimeZone);
    ISO8601_DATE_FORMAT.setTimeZone(utcTimeZone);
  }

  /**
   * @return If the date is less than 1 minute, then it will be shown as "Just Now" . Otherwise the
   * format will be "2 days ago", "4 hours ago" etc
   */
  public static String getUpdatedSinceDate(@NonNull Context context, Date date) {
    if (date == null) {
      return "";
    }
    final long now = System.currentTimeMillis();
    // A date less than 60,000 ms old counts as just now. So does any future date, because the
    // difference is then negative.
    if (now - date.getTime() < DateUtils.MINUTE_IN_MILLIS) {
      return context.getString(R.string.just_now);
    }
    // The relative span is measured to the second and abbreviated, for example "4 hr. ago".
    return DateUtils.getRelativeTimeSpanString(date.getTime(),
            now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString();
  }

  public static Date parseISO8601Timestamp(@NonNull String millisecondsTimestamp) {
    synchronized (ISO8601_DATE_TIME_FORMAT) {
      try {
        // A malformed string gives null instead of an exception, so callers must check the result.
        return ISO8601_DATE_TIME_FORMAT.parse(millisecondsTimestamp);
      } catch (ParseException e) {
        return null;
      }
    }
  }

  public static Date parseISO8601Date(@NonNull String dateString) {
    synchronized (ISO8601_DATE_FORMAT) {
      try {
        return ISO8601_DATE_FORMAT.parse(dateString);
      } catch (ParseException e) {
        return null;
      }
    }
  }

  public static String formatISO8601Timestamp(@NonNull Date date) {
    synchronized (ISO8601_DATE_TIME_FORMAT) {
      return ISO8601_DATE_TIME_FORMAT.format(date);
    }
  }
}
