package app.tasks.list;

import app.ui.ViewModelFactory;
import app.analytics.AnalyticsTracker;

/**
 * Writes fields directly, so TaskCalendarFragment's events and detailsState must stay non-private.
 */
public final class FragmentFieldSetters {

 public static void setEvents(TaskCalendarFragment instance, AnalyticsTracker binding) {
  instance.events = binding;
 }

 public static void setStore(TaskCalendarFragment instance, ViewModelFactory binding) {
  instance.detailsState = binding;
 }

}
