/*
 * Gates premium actions on subscription state read from BillingViewModel LiveData. The check
 * methods show a PremiumDialogFragment and return false when an action is blocked. The dialog's
 * listener callbacks either cancel or start a purchase through billingFlow. The subscribed
 * observer then closes the dialog and reports success or cancellation to the abstract hooks. The
 * empty observers in onCreate keep the other LiveData active, so their .value is filled in when
 * the checks read it.
 */
package app.presentation.base

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.contract.PurchaseFlowLauncher
import app.livedata.LiveDataExtKt.observeData
import app.tasks.list.PremiumDialogFragment
import com.dorrafen.application.R
import com.dorrafen.application.presentation.viewModel.BillingViewModel
import kotlinx.coroutines.launch

abstract class BillingActivity : InjectableActivity(), PremiumDialogFragment.PremiumDialogListener {
    private var billingDialog: PremiumDialogFragment? = null
    /**
     * The subscribed observer acts only while this is true, so subscription changes with no dialog
     * open reach neither hook.
     */
    private var dialogShown = false
    /**
     * A dialog receives this text when it is created, so a dialog opened before skuDetails arrives
     * keeps the offline price.
     */
    private var priceText = ""

    private val billingViewModel by viewModels<BillingViewModel>()
    /**
     * Must be assigned before onSubscribeClicked reaches the purchase branch, or the lateinit
     * access throws.
     */
    lateinit var billingFlow: PurchaseFlowLauncher

    abstract fun onPurchaseSuccess()

    abstract fun onPurchaseCancelled()

    /**
     * Blocks only when the count is known to be 0 and subscribed is known to be false. With a
     * count of 0 and subscribed still null, it returns true.
     */
    fun shouldShowDialog(): Boolean {
        val subscriptionCount = billingViewModel.subscriptionCount.value
        return if (subscriptionCount != null &&
            subscriptionCount == 0 && billingViewModel.subscribed.value == false
        ) {
            showDialog()
            false
        } else {
            true
        }
    }

    fun canPurchaseSku(sku: Long): Boolean {
        // If the list has not loaded, the check falls through and returns true.
        billingViewModel.contactsWithTasksOpen.value?.let {
            // For example, with a list of [4, 7, 9], a sku of 12 can be blocked while a sku of 7
            // always passes.
            if (it.size > 2 && !it.contains(sku)) {
                val subscriptionCount = billingViewModel.subscriptionCount.value
                //more than two ids are already listed and this one is not among them
                if (subscriptionCount != null &&
                    subscriptionCount == 0 &&
                    billingViewModel.subscribed.value == false
                ) {
                    showDialog()
                    return false
                }


            }

        }


        return true
    }

    fun isSubscribed(): Boolean {

        // Yields false while loggedInFb has no value.
        return billingViewModel.loggedInFb.value ?: false
    }

    fun dismissDialog() {
        if (billingDialog?.isVisible == true) {
            billingDialog?.dismiss()
        }
        // The flag is cleared even when the dialog was not visible and was not dismissed.
        dialogShown = false
    }

    fun showDialog() {
            // Every call creates a new dialog and replaces the stored reference, so only the
            // latest dialog can be dismissed through it.
            billingDialog = PremiumDialogFragment.newInstance(supportFragmentManager, priceText)
            dialogShown = true
    }

    fun showConnectionError() {
        Toast.makeText(
            this,
            getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onMenuItemSelected() {
        dismissDialog()
        onPurchaseCancelled()
    }

    override fun onSubscribeClicked() {
        lifecycleScope.launch {
            if (!isBusy) {
                showConnectionError()
                return@launch
            }

            // Both true and null count as subscribed here, so a null value reports success without
            // any purchase.
            if (billingViewModel.subscribed.value != false) {
                dismissDialog()
                onPurchaseSuccess()
            } else {
                // Without a sku, the coroutine ends quietly and the dialog stays open.
                val sku = billingViewModel.subscriptionSku ?: return@launch
                // A true result only means the flow started. The purchase outcome arrives later
                // through the subscribed observer.
                val success = billingFlow.launchBillingFlow(this@BillingActivity, sku)
                if (!success) {
                    showConnectionError()
                }
            }
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString needs the resources that are available once super.onCreate has run.
        priceText = getString(R.string.premium_price_offline)

        billingViewModel.run {
            observeData(subscribed, this@BillingActivity) {
                if (dialogShown) {
                    dismissDialog()
                    // A false or null value takes the cancel path.
                    if(it == true) {
                        updateSubscriptionInDb()
                        onPurchaseSuccess()
                    } else {
                        onPurchaseCancelled()
                    }
                }
            }
            observeData(skuDetails, this@BillingActivity) {
                if (it.isNotEmpty()) {
                    // Only the first entry's price is used.
                    priceText =
                        getString(R.string.premium_price, it[0].price)
                }
            }

            observeData(subscriptionCount, this@BillingActivity){}

            observeData(contactsWithTasksOpen, this@BillingActivity){}

            observeData(loggedInFb, this@BillingActivity){}
        }


    }

}
