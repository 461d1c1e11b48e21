/*
 * Builds one calendar grid cell from a day timestamp: its day-of-month label, whether it is today,
 * and whether it falls in the month and year of the given calendar. The calendar argument is
 * cloned and only read, and the events list is passed through unchanged.
 */
package app.mapper;

import app.model3.CalendarDayDisplay;
import app.model3.EventDisplay;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class CalendarDayMapper {
    public final CalendarDayDisplay buildCalendarDay(Calendar calendar, long dayTime, List<EventDisplay> events) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(events, "events");

        final Calendar monthCalendar = (Calendar) calendar.clone();
        // Calendar.MONTH counts from zero, so 1 is added here and in the other month reads, which
        // keeps every comparison on the same 1 to 12 scale.
        final int currentMonth = monthCalendar.get(Calendar.MONTH) + 1;
        final int currentYear = monthCalendar.get(Calendar.YEAR);

        final Calendar dayCalendar = Calendar.getInstance(Locale.getDefault());
        dayCalendar.setTimeInMillis(dayTime);

        final String day = String.valueOf(dayCalendar.get(Calendar.DAY_OF_MONTH));
        final int month = dayCalendar.get(Calendar.MONTH) + 1;
        final int year = dayCalendar.get(Calendar.YEAR);
        boolean isToday = false;
        // For example, if the given calendar shows month 3, a cell for a day in month 2 of the
        // same year is not active, while any day in month 3 is.
        boolean isActiveMonth = month == currentMonth && year == currentYear;
        boolean isPreview = false;

        // Today is read from the device clock in the default time zone at each call, so the same
        // dayTime stops being today after midnight.
        final Calendar today = Calendar.getInstance(Locale.getDefault());
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int todayYear = today.get(Calendar.YEAR);
        if (dayCalendar.get(Calendar.DAY_OF_MONTH) == todayDay &&
                month == todayMonth &&
                year == todayYear)
            isToday = true;

        return new CalendarDayDisplay(dayTime, day, isToday, isPreview, isActiveMonth, events);
    }
}
