/*
 * HiltFragmentBase casts its component to this to inject a TaskCalendarFragment.
 */
package app.tasks.list;

public interface ActivityFragmentInjector {

  void inject(TaskCalendarFragment parameter);

}
