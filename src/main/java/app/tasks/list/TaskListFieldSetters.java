package app.tasks.list;

import app.ui.ViewModelFactory;
import app.analytics.AnalyticsTracker;

/**
 * Writes fields directly, so TaskListBaseFragment's events and viewModelFactory must stay non-private.
 */
public final class TaskListFieldSetters {

 public static void setAnalyticsTracker(TaskListBaseFragment instance, AnalyticsTracker binding) {
  instance.events = binding;
 }

 public static void setViewModelFactory(TaskListBaseFragment instance, ViewModelFactory binding) {
  instance.viewModelFactory = binding;
 }

}
