package app.auth.options;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.auth.StringResources;

public final class GoogleSignInOptionsProvider {

    /**
     * Builds new options on every call, reading the web client id from the
     * debug_default_web_client_id string of the given context.
     */
    public final GoogleSignInOptions buildSignInOptions(Context context) {

        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.p
        );
        builder.d(context.getString(
                StringResources.debug_default_web_client_id)
        );
        builder.b();
        GoogleSignInOptions signInOptions = builder.build();

        return signInOptions;
    }
}
