package app.tasks.list;

import app.analytics.AnalyticsTracker;
import com.bumptech.glide.RequestManager;

/**
 * Writes fields directly, so TaskContactFragment's analyticsTracker and glideRequestManager must stay
 * non-private.
 */
public final class DialogFieldSetters {

 public static void setAnalyticsTracker(TaskContactFragment instance, AnalyticsTracker binding) {
  instance.analyticsTracker = binding;
 }

 public static void setRequestManager(TaskContactFragment instance, RequestManager binding) {
  instance.glideRequestManager = binding;
 }

}
