/*
 * Static setters that each assign one injected binding straight into a TaskHistoryListFragment
 * field. They do no checks and keep no order among themselves: a null binding is stored as is, and
 * a second call simply overwrites the field.
 */
package app.tasks.list;

import app.mapper.TaskGroupMapper;
import user.auth.repository.UserRepository;
import app.ui.ViewModelFactory;
import app.analytics.AnalyticsTracker;
import com.bumptech.glide.RequestManager;

/**
 * Each setter writes one TaskHistoryListFragment field directly, so userRepository, events, glideManager,
 * taskGroupMapper and viewModelFactory must stay non-private and non-final.
 */
public final class SheetFieldSetters {

 public static void setUserRepository(TaskHistoryListFragment instance, UserRepository binding) {
  instance.userRepository = binding;
 }

 public static void setAnalyticsTracker(TaskHistoryListFragment instance, AnalyticsTracker binding) {
  instance.events = binding;
 }

 public static void setRequestManager(TaskHistoryListFragment instance, RequestManager binding) {
  instance.glideManager = binding;
 }

 public static void setTaskGroupMapper(TaskHistoryListFragment instance, TaskGroupMapper binding) {
  instance.taskGroupMapper = binding;
 }

 public static void setViewModelFactory(TaskHistoryListFragment instance, ViewModelFactory binding) {
  instance.viewModelFactory = binding;
 }

}
