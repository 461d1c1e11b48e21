/*
 * Tapping the Google button launches the Google sign-in intent. onActivityResult shows a progress
 * dialog, turns the returned account's ID token into a Firebase credential and hands it to the
 * view model. The view model's auth result, observed from onCreate, drives onLoginResult, which
 * dismisses the dialog, logs a "login" analytics event, and then either finishes with RESULT_OK or
 * shows an error toast and stays open. The view model is created lazily on first access from the
 * activity's own store and default factory.
 */
package com.dorrafen.application.feature_authenticate.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import app.ui.ProgressDialog;
import app.analytics.ActivityListener;
import app.analytics.AnalyticsTracker;
import com.dorrafen.application.feature_authenticate.R;
import app.auth.wiring.InjectableActivity;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

/**
 * Runs the Google sign-in flow and passes the resulting credential on to {@link AuthViewModel}.
 * Finishes with RESULT_OK when sign-in succeeds; errors are logged and shown as a toast.
 */
public final class AuthenticationActivity extends InjectableActivity {

    /**
     * Gives callers createIntent for starting this activity.
     */
    public static final Companion Companion = new Companion();
    /**
     * The request code that onActivityResult matches to recognise the sign-in result.
     */
    public final int SIGN_IN_REQUEST_CODE = 123;
    public ActivityListener navigator;
    public AnalyticsTracker analyticsTracker;
    public FirebaseAnalytics analytics;
    @Nullable
    public Dialog progressDialog;

    public GoogleSignInOptions googleSignInOptions;
    /**
     * ViewModelLazy resolves on the first getValue through the store and factory suppliers and
     * returns the same instance after that.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public final AnalyticsTracker getAnalyticsTracker() {
        return this.analyticsTracker;
    }

    public final FirebaseAnalytics getAnalytics() {
        return this.analytics;
    }

    public final GoogleSignInOptions getGoogleSignInOptions() {
        return this.googleSignInOptions;
    }

    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel.getValue();
    }

    public final void observeLoginState() {
        // Observing with the activity as lifecycle owner delivers results only while it is started
        // and drops the observer on destroy.
        getViewModel().getAuthResult().observe(this, result -> onLoginResult(this, result));
    }

    /**
     * The pair's first element is an error, which must be a Throwable; the second describes the
     * user and is only used in the analytics text. The event is logged on both outcomes.
     */
    public static void onLoginResult(AuthenticationActivity activity, Pair<?, ?> result) {
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", "SignIn finished, user is: " + result.getSecond());
        activity.getAnalytics().logEvent("login", bundle);
        // A non-null error keeps the activity open so the user can try again.
        if (result.getFirst() != null) {
            AnalyticsTracker analyticsTracker = activity.getAnalyticsTracker();
            Object error = result.getFirst();
            analyticsTracker.logException((Throwable) error);
            Toast.makeText(activity, activity.getString(R.string.authentication_error), Toast.LENGTH_LONG).show();
            return;
        }
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, is logged as a failure.
        if (requestCode == this.SIGN_IN_REQUEST_CODE && resultCode == RESULT_OK) {
            ProgressDialog.DialogFactory dialogFactory = ProgressDialog.factory;
            String string = getString(R.string.authenticating);
            // Kept in a field so onLoginResult can dismiss it once the view model reports.
            this.progressDialog = dialogFactory.createDialog(this, string);
            Dialog dialog = this.progressDialog;
            dialog.show();
            try {
                // getResult throws ApiException when the sign-in task failed, which routes to the
                // catch block below.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (account != null) {
                    firebaseAuthWithGoogle(account);
                } else {
                    // A null account only closes the dialog: no toast and no logging.
                    dialog.dismiss();
                }
            } catch (ApiException exception) {
                dialog.dismiss();
                Toast.makeText(this, getString(R.string.authentication_error), Toast.LENGTH_LONG).show();
                getAnalyticsTracker().logException(exception);
            }
        } else {
            getAnalyticsTracker().logException(new Exception("Authentication failed or Cancelled. Code: " + resultCode));
        }
    }

    public final void firebaseAuthWithGoogle(GoogleSignInAccount googleSignInAccount) {
        // Only the ID token is used; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);
        signInWithCredential(credential);
    }

    public final void signInWithCredential(AuthCredential credential) {
        getViewModel().signInWithGoogle(credential, this);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super handles back, so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_activity);
        final GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, getGoogleSignInOptions());
        ((TextView) findViewById(R.id.google_sign_in_button)).setOnClickListener(view -> onSignInClicked(googleSignInClient, this, view));
        observeLoginState();
    }

    public static void onSignInClicked(GoogleSignInClient googleSignInClient, AuthenticationActivity activity, View view) {
        // When the system setting "firebase.test.lab" equals "true", the flow is skipped and
        // RESULT_OK is returned without any sign-in.
        boolean runningAutomatedTest = "true".equals(Settings.System.getString(activity.getContentResolver(), "firebase.test.lab"));
        if (runningAutomatedTest) {
            activity.setResult(RESULT_OK);
            activity.finish();
            return;
        }
        Intent intent = googleSignInClient.getSignInIntent();
        // The outcome comes back through onActivityResult under SIGN_IN_REQUEST_CODE.
        activity.startActivityForResult(intent, activity.SIGN_IN_REQUEST_CODE);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, AuthenticationActivity.class);
        }
    }
}
