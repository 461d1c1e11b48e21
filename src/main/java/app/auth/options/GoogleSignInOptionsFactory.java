/*
 * Gets GoogleSignInOptions from GoogleSignInOptionsProvider for a Context and returns them only
 * after a non-null check.
 */
package app.auth.options;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Preconditions;

public final class GoogleSignInOptionsFactory {
  public static GoogleSignInOptions provideSignInOptions(
      GoogleSignInOptionsProvider googleSignInOptionsProvider, Context context) {
    GoogleSignInOptions signInOptions = googleSignInOptionsProvider.buildSignInOptions(context);
    // A null result throws NullPointerException here instead of being passed on.
    Preconditions.checkNotNullFromProvides(signInOptions);
    return signInOptions;
  }
}
