/*
 * HiltAndroidxFragment casts its component to this to inject a TaskHistoryListFragment.
 */
package app.tasks.list;

public interface SheetFragmentInjector {

  void inject(TaskHistoryListFragment parameter);

}
