/*
 * Immutable state for one cell of a month grid: the day value, its label text, flags for today,
 * selection and month membership, and the day's events. copy builds a changed instance, and
 * copy$default fills in unchanged arguments from an existing display by bitmask, so changing one
 * flag, such as selection, keeps the rest.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CalendarDayDisplay {
    public final long day;

    public final String dayOfTheMonthText;

    public final boolean isCurrentDay;

    public final boolean isSelected;

    public final boolean isInCurrentMonth;

    /**
     * Holds the list that was passed in, not a copy, so later changes to that list show through
     * and change equals and hashCode.
     */
    public final List<EventDisplay> events;

    /**
     * The label text and the events list must be non-null.
     */
    public CalendarDayDisplay(long day, String dayOfTheMontText, boolean isCurrentDay, boolean isSelected, boolean isInCurrentMonth, List<EventDisplay> events) {
        Intrinsics.checkNotNullParameter(dayOfTheMontText, "dayOfTheMontText");
        Intrinsics.checkNotNullParameter(events, "events");
        this.day = (day);
        this.dayOfTheMonthText = (dayOfTheMontText);
        this.isCurrentDay = (isCurrentDay);
        this.isSelected = (isSelected);
        this.isInCurrentMonth = (isInCurrentMonth);
        this.events = (events);
    }

    /** Copy with defaults: every bit set in mask keeps the value of the given display. */
    public static CalendarDayDisplay copy$default(CalendarDayDisplay display, long day, String dayOfTheMontText, boolean isCurrentDay, boolean isSelected, boolean isInCurrentMonth, List events, int mask, Object marker) {
        long newDay = (mask & 1) != 0 ? display.day : day;
        String newText = (mask & 2) != 0 ? display.dayOfTheMonthText : dayOfTheMontText;
        boolean newCurrentDay = (mask & 4) != 0 ? display.isCurrentDay : isCurrentDay;
        boolean newSelected = (mask & 8) != 0 ? display.isSelected : isSelected;
        boolean newInCurrentMonth = (mask & 16) != 0 ? display.isInCurrentMonth : isInCurrentMonth;
        List newEvents = (mask & 32) != 0 ? display.events : events;

        // Goes through copy, so the same non-null checks apply to the merged label and events.
        return display.copy(newDay, newText, newCurrentDay, newSelected, newInCurrentMonth, newEvents);

    }

    public final CalendarDayDisplay copy(long day, String dayOfTheMontText, boolean isCurrentDay, boolean isSelected, boolean isInCurrentMonth, List<EventDisplay> events) {
        Intrinsics.checkNotNullParameter(dayOfTheMontText, "dayOfTheMontText");
        Intrinsics.checkNotNullParameter(events, "events");
        return new CalendarDayDisplay(day, dayOfTheMontText, isCurrentDay, isSelected, isInCurrentMonth, events);
    }

    public final long getDay() {
        return this.day;
    }

    public final String getDayOfTheMonthText() {
        return this.dayOfTheMonthText;
    }

    public final List<EventDisplay> getEvents() {
        return this.events;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDayDisplay)) {
            return false;
        }
        CalendarDayDisplay calendarDayDisplay = (CalendarDayDisplay) other;
        // List.equals compares elements in order, so two days holding the same events in a
        // different order are not equal.
        return this.day == calendarDayDisplay.day && Intrinsics.areEqual(this.dayOfTheMonthText, calendarDayDisplay.dayOfTheMonthText) && this.isCurrentDay == calendarDayDisplay.isCurrentDay && this.isSelected == calendarDayDisplay.isSelected && this.isInCurrentMonth == calendarDayDisplay.isInCurrentMonth && Intrinsics.areEqual(this.events, calendarDayDisplay.events);
    }

    public final boolean isCurrentDay() {
        return this.isCurrentDay;
    }

    public final boolean isInCurrentMonth() {
        return this.isInCurrentMonth;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public int hashCode() {
        int result = (Long.hashCode(this.day) * 31 + this.dayOfTheMonthText.hashCode()) * 31;
        // Each boolean adds 1 or 0 before the next multiply by 31.
        int i2 = (result + (this.isCurrentDay ? 1 : 0)) * 31;
        int i4 = (i2 + (this.isSelected ? 1 : 0)) * 31;
        return (i4 + (this.isInCurrentMonth ? 1 : 0)) * 31 + this.events.hashCode();
    }

    @Override
    public String toString() {
        // Prints this field under the label dayOfTheMontText, which matches the constructor
        // parameter, not the field name.
        return "CalendarDayDisplay(day=" + this.day + ", dayOfTheMontText=" + this.dayOfTheMonthText + ", isCurrentDay=" + this.isCurrentDay + ", isSelected=" + this.isSelected + ", isInCurrentMonth=" + this.isInCurrentMonth + ", events=" + this.events + ")";
    }
}
