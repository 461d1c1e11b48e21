/*
 * Drives sign-in from the main screen's drawer: signIn opens the authentication screen through the
 * nav_sign item, presses the Google button, checks that the account chooser for com.google
 * accounts was started and hands it the given result. The tests then read FirebaseAuth's current
 * user, the activity's finishing state and result code, toasts and dialogs. The sign-out test
 * starts signed in as u1, signs out through the drawer's own item view, and checks that the
 * settings data jobs now ask to sign in rather than offer premium.
 */
package com.dorrafen.application;

import static com.dorrafen.application.MainScreenTest.started;
import static com.dorrafen.application.SettingsJobsTest.settle;
import static com.dorrafen.application.SettingsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import app.ui.ids.ViewIds;
import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;
import com.dorrafen.application.feature_authenticate.R;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.SettingActivity;
import com.dorrafen.application.presentation.activity.TutorialActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import java.io.File;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the drawer through the account picker, and sign-out. */
public class SignInTest extends UseCaseTest {
    /** Opens the sign-in screen from the drawer and answers its account picker. */
    private static AuthenticationActivity signIn(int resultCode, Intent answer) throws Exception {
        // started() comes from MainScreenTest; the drawer item is triggered on its menu directly
        // rather than by a tap.
        MainActivityRefactored main = started();
        ((NavigationView) main.findViewById(ViewIds.nv)).getMenu().performIdentifierAction(ViewIds.nav_sign, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        activity.findViewById(R.id.google_sign_in_button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Only the component is compared, so the check holds for the system account chooser
        // whatever extras the screen adds.
        assertEquals(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null).getComponent(), picker.getComponent());
        // The answer is delivered as the chooser's result, and settle waits for the screen to act
        // on it.
        shadowOf(activity).receiveResult(picker, resultCode, answer);
        settle();
        return activity;
    }

    @Test
    public void theAccountThatThePickerHandsBackSignsInAndTheNextScreenOpens() throws Exception {
        // The name under KEY_ACCOUNT_NAME becomes the signed-in user's email.
        AuthenticationActivity activity = signIn(Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.com"));
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(TutorialActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledPickerShowsTheErrorAndStaysSignedOut() throws Exception {
        // An OK result carrying no account name makes the screen show its authentication error
        // instead of signing in.
        AuthenticationActivity activity = signIn(Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.authentication_error), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(activity.isFinishing());
        // the "authenticating" progress no longer covers the screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signOutFromTheDrawerSignsOutAndTheDataJobsAskToSignInAgain() throws Exception {
        // Signs in as u1 before the main screen starts, so the drawer opens already offering Sign
        // out.
        String claims = Base64.encodeToString("{\"sub\":\"u1\"}".getBytes(), Base64.URL_SAFE);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(claims, null));
        MainActivityRefactored main = started();
        NavigationView drawer = main.findViewById(ViewIds.nv);
        ((DrawerLayout) drawer.getParent()).openDrawer(drawer, false);
        settle();
        assertFalse(ViewDump.tree(drawer).contains("\"Sign in\""));
        // the drawer's own item view, whose click NavigationView handles
        ArrayList<View> items = new ArrayList<>();
        drawer.findViewsWithText(items, "Sign out", View.FIND_VIEWS_WITH_TEXT);
        ((View) items.get(0).getParent()).performClick();
        settle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(ViewDump.tree(drawer).contains("\"Sign in\""));
        assertFalse(ViewDump.tree(drawer).contains("\"Sign out\""));
        // Launched with launch(false) as no user is signed in; each data row must show a Sign in
        // required dialog and never the premium dialog.
        SettingActivity settings = SettingsJobsTest.launch(false);
        for (int id : new int[] {ViewIds.textViewSettingDB, ViewIds.textViewSettingCSV}) {
            settings.findViewById(id).performClick();
            settle();
            assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Sign in required"));
            ShadowDialog.getLatestDialog().dismiss();
            assertNull(SettingsJobsTest.premiumDialog(settings));
        }
        // No backup folder was written, since neither job ran.
        assertFalse(new File(settings.getFilesDir(), "firebase-storage").exists());
    }
}
