package app.tasks.list;

import app.mapper.TaskGroupMapper;
import user.auth.repository.UserRepository;
import com.bumptech.glide.RequestManager;

/**
 * Writes fields directly, so TaskListFragment's userRepository, glideManager and taskGroupMapper
 * must stay non-private and non-final.
 */
public final class PageFieldSetters {

 public static void setUserRepository(TaskListFragment instance, UserRepository binding) {
  instance.userRepository = binding;
 }

 public static void setRequestManager(TaskListFragment instance, RequestManager binding) {
  instance.glideManager = binding;
 }

 public static void setTaskGroupMapper(TaskListFragment instance, TaskGroupMapper binding) {
  instance.taskGroupMapper = binding;
 }

}
