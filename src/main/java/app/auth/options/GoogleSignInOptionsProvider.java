/*
 * Builds Google sign-in options from the default sign-in set, adding requests for an ID token and
 * the email address.
 */
package app.auth.options;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.dorrafen.application.R;

public final class GoogleSignInOptionsProvider {

    public final GoogleSignInOptions buildSignInOptions(Context context) {

        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
        );
        // The client id for the token comes from string resource debug_default_web_client_id, read
        // through the given Context.
        builder.requestIdToken(context.getString(
                R.string.debug_default_web_client_id)
        );
        builder.requestEmail();
        GoogleSignInOptions signInOptions = builder.build();

        return signInOptions;
    }
}
