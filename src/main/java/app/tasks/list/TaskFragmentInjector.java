/*
 * HiltSupportFragment casts its component to this to inject a PremiumDialogFragment.
 */
package app.tasks.list;

public interface TaskFragmentInjector {

  void inject(PremiumDialogFragment parameter);

}
