/*
 * Holds the task filter settings as mutable fields: the chosen filter code and date-field code,
 * switches for including history tasks and showing contacts with no tasks, and a date range in
 * milliseconds. Callers start from the full constructor, or from the one-argument constructor,
 * which goes through the masked constructor to fill defaults, and then adjust values through the
 * setters. equals and hashCode read all six fields, so a change made through any setter changes
 * both results.
 */
package app.model3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Calendar;
import java.util.Locale;

public final class FilterOptions {
    public int taskFilterSelected;
    public int taskFieldDateSelected;
    public boolean includeHistoryTasks;
    public boolean showContactsWithNoTasks;
    public long dateRangeFrom;
    public long dateRangeTo;

    public FilterOptions(int taskFilterSelected, int taskFieldDateSelected, boolean includeHistoryTasks, boolean showContactsWithNoTasks, long dateRangeFrom, long dateRangeTo) {
        this.taskFilterSelected = taskFilterSelected;
        this.taskFieldDateSelected = taskFieldDateSelected;
        this.includeHistoryTasks = includeHistoryTasks;
        this.showContactsWithNoTasks = showContactsWithNoTasks;
        this.dateRangeFrom = dateRangeFrom;
        this.dateRangeTo = dateRangeTo;
    }

    /**
     * The filter chosen, with the other options at their defaults (the masked constructor below).
     */
    public FilterOptions(int taskFilterSelected) {
        // Mask 62 is 2+4+8+16+32, so every option but the filter is replaced and the 0, false,
        // true, 0L, 0L passed here are ignored. FilterOptions(3) yields filter 3, date field 0, no
        // history tasks, contacts with no tasks shown, and both range ends at the time of the
        // call.
        this(taskFilterSelected, 0, false, true, 0L, 0L, 62, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterOptions)) {
            return false;
        }
        FilterOptions filterOptions = (FilterOptions) obj;
        if (this.taskFilterSelected != filterOptions.taskFilterSelected) {
            return false;
        }
        if (this.taskFieldDateSelected != filterOptions.taskFieldDateSelected) {
            return false;
        }
        if (this.includeHistoryTasks != filterOptions.includeHistoryTasks) {
            return false;
        }
        if (this.showContactsWithNoTasks != filterOptions.showContactsWithNoTasks) {
            return false;
        }
        if (this.dateRangeFrom != filterOptions.dateRangeFrom) {
            return false;
        }
        return this.dateRangeTo == filterOptions.dateRangeTo;
    }

    public final long getDateRangeFrom() {
        return this.dateRangeFrom;
    }

    public final long getDateRangeTo() {
        return this.dateRangeTo;
    }

    public final int getTaskFieldDateSelected() {
        return this.taskFieldDateSelected;
    }

    public final int getTaskFilterSelected() {
        return this.taskFilterSelected;
    }

    public final boolean getIncludeHistoryTasks() {
        return this.includeHistoryTasks;
    }

    public final boolean getShowContactsWithNoTasks() {
        return this.showContactsWithNoTasks;
    }

    public int hashCode() {
        int result = (this.taskFilterSelected * 31 + this.taskFieldDateSelected) * 31;
        result = (result + (this.includeHistoryTasks ? 1 : 0)) * 31;
        result = (result + (this.showContactsWithNoTasks ? 1 : 0)) * 31;
        // Booleans add 1 or 0, and longs go through Long.hashCode. For example, filter 0, date
        // field 0, false, true and both dates 0 give ((0 + 1) * 31 + 0) * 31 + 0 = 961.
        return (result + Long.hashCode(this.dateRangeFrom)) * 31 + Long.hashCode(this.dateRangeTo);
    }

    public final void setDateRangeFrom(long dateRangeFrom) {
        this.dateRangeFrom = dateRangeFrom;
    }

    public final void setDateRangeTo(long dateRangeTo) {
        this.dateRangeTo = dateRangeTo;
    }

    public final void setIncludeHistoryTasks(boolean includeHistoryTasks) {
        this.includeHistoryTasks = includeHistoryTasks;
    }

    public final void setShowContactsWithNoTasks(boolean showContactsWithNoTasks) {
        this.showContactsWithNoTasks = showContactsWithNoTasks;
    }

    public final void setTaskFieldDateSelected(int taskFieldDateSelected) {
        this.taskFieldDateSelected = taskFieldDateSelected;
    }

    public final void setTaskFilterSelected(int taskFilterSelected) {
        this.taskFilterSelected = taskFilterSelected;
    }

    public String toString() {
        return "FilterOptions(taskFilterSelected=" + this.taskFilterSelected + ", taskFieldDateSelected=" + this.taskFieldDateSelected + ", includeHistoryTasks=" + this.includeHistoryTasks + ", showContactsWithNoTasks=" + this.showContactsWithNoTasks + ", dateRangeFrom=" + this.dateRangeFrom + ", dateRangeTo=" + this.dateRangeTo + ")";
    }

    // Set bits in mask replace the matching argument with its default; both dates default to now.
    public /* synthetic */ FilterOptions(int taskFilterSelected, int taskFieldDateSelected, boolean includeHistoryTasks, boolean showContactsWithNoTasks, long dateRangeFrom, long dateRangeTo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each date default reads the clock in its own Calendar call, so dateRangeFrom and
        // dateRangeTo can differ by the milliseconds between the two calls. Bit 1 has no effect,
        // because taskFilterSelected is always taken as passed.
        this(taskFilterSelected, (mask & 2) != 0 ? 0 : taskFieldDateSelected, (mask & 4) != 0 ? false : includeHistoryTasks, (mask & 8) != 0 ? true : showContactsWithNoTasks, (mask & 16) != 0 ? Calendar.getInstance(Locale.getDefault()).getTimeInMillis() : dateRangeFrom, (mask & 32) != 0 ? Calendar.getInstance(Locale.getDefault()).getTimeInMillis() : dateRangeTo);
    }
}
