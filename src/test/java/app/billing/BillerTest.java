/*
 * Drives the billing adapter end to end under Robolectric: a one-time premium product gets its
 * price and billing period, a purchase flow is launched from an activity, and the store's answer
 * is faked by calling the billing client's own update listener directly. After each step the main
 * looper is idled, so that the adapter's posted work and flows settle before the assertions read
 * their current values. Reflection reaches the client owner inside the biller and the listener
 * inside the client, so the test depends on those private field names.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import app.billing.adapter.BillerImpl;
import app.billing.model.ProductInfo;
import app.task.billing.PremiumOnceSku;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorrafen.application.billing.impl.BillingClientOwnerImpl;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillerTest {

    @Test
    public void premiumIsPricedAndStaysUnpaidUntilATestPaysThenIsAcknowledged() throws Exception {
        // Android creates the manifest's providers at start, Robolectric does not: this one starts
        // ProcessLifecycleOwner, which BillerImpl runs on.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorrafen.application.androidx-startup");
        PremiumOnceSku premium = new PremiumOnceSku();
        // The biller gets the premium product in its first set and an empty second set; only after
        // idling do the product's flows hold the price and period asserted below.
        BillerImpl biller = new BillerImpl(RuntimeEnvironment.getApplication(), Set.of(premium), Collections.emptySet());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        assertEquals("$2.99", premium.getTitleFlow().getValue());
        assertEquals(ProductInfo.BillingPeriod.ONCE, premium.getBillingPeriods().getValue());

        // runBlocking runs the suspend launchBillingFlow from plain Java by passing the lambda's
        // continuation through; its Boolean result comes back boxed as an Object, hence the
        // comparison with true.
        Object launched = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> biller.launchBillingFlow(activity, premium, continuation));
        idle();
        assertEquals(true, launched);
        // Launching acknowledges nothing by itself: the repository's acknowledged set stays empty
        // until a purchase is reported.
        assertTrue(biller.createRepository().observeAcknowledged().getValue().isEmpty());

        // Paid only by the test's own code: the store answers a purchase it never made itself.
        BillingClient client = ((BillingClientOwnerImpl) field(biller, "billingClientOwner")).getResultFlow().getValue();
        ((PurchasesUpdatedListener) field(client, "listener")).onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(new Purchase(
                        "{\"productId\":\"master_iap\",\"purchaseState\":1,\"purchaseToken\":\"token\"}", "")));
        idle();
        // Idling lets the reported purchase be processed; the acknowledged set then holds exactly
        // the premium product.
        assertEquals(Set.of(premium), biller.createRepository().observeAcknowledged().getValue());
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second and runs every task due by then,
        // delayed ones included, so that one call settles a whole step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the object's own class, not its superclasses, so a
        // renamed field, or one declared in a parent, throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
