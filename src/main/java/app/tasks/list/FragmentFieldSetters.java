package app.tasks.list;

import app.ui.ViewModelFactory;
import app.analytics.AnalyticsTracker;

/**
 * Writes fields directly, so TaskCalendarFragment's events and viewModelFactory must stay non-private.
 */
public final class FragmentFieldSetters {

 public static void setAnalyticsTracker(TaskCalendarFragment instance, AnalyticsTracker binding) {
  instance.events = binding;
 }

 public static void setViewModelFactory(TaskCalendarFragment instance, ViewModelFactory binding) {
  instance.viewModelFactory = binding;
 }

}
