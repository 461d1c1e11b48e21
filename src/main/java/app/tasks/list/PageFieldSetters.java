package app.tasks.list;

import app.mapper.TaskGroupMapper;
import user.auth.repository.UserRepository;
import com.bumptech.glide.RequestManager;

/**
 * Writes fields directly, so TaskListFragment's sessionManager, glideManager and taskViewModel
 * must stay non-private and non-final.
 */
public final class PageFieldSetters {

 public static void setCallbacks(TaskListFragment instance, UserRepository binding) {
  instance.sessionManager = binding;
 }

 public static void setNavigator(TaskListFragment instance, RequestManager binding) {
  instance.glideManager = binding;
 }

 public static void setController(TaskListFragment instance, TaskGroupMapper binding) {
  instance.taskViewModel = binding;
 }

}
