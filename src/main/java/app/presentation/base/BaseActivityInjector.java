/*
 * Declares the one method a component uses to inject a BillingActivity.
 */
package app.presentation.base;

public interface BaseActivityInjector {
    void inject(
            BillingActivity instance);
}
