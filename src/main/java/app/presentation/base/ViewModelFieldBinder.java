/*
 * Assigns a PurchaseFlowLauncher to a BillingActivity's billingFlow field, replacing any earlier
 * value.
 */
package app.presentation.base;

import app.billing.contract.PurchaseFlowLauncher;

public final class ViewModelFieldBinder {
    public static void setViewModelField(BillingActivity instance,
            PurchaseFlowLauncher viewModel) {
        instance.billingFlow = viewModel;
    }
}
