/*
 * BaseFragment casts its inherited component to this to inject a TaskListFragment.
 */
package app.tasks.list;

public interface PageFragmentInjector {

  void inject(TaskListFragment parameter);

}
