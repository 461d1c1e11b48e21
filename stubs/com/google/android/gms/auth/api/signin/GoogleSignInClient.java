// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent is the platform's account
// picker for Google accounts; whoever runs the app (a person, the start or a test) answers it with
// the chosen account's name (AccountManager.KEY_ACCOUNT_NAME), which GoogleSignIn then reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null);
    }
}
