/*
 * HiltFragmentWithBinding casts its component to this to inject a TaskContactFragment.
 */
package app.tasks.list;

public interface DialogFragmentInjector {

  void inject(TaskContactFragment parameter);

}
