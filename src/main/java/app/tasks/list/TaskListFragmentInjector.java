/*
 * HiltFragmentRoot casts its component to this to inject a TaskListBaseFragment.
 */
package app.tasks.list;

public interface TaskListFragmentInjector {

  void inject(TaskListBaseFragment parameter);

}
