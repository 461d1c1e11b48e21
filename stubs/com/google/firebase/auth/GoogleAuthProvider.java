// Stand-in for Firebase Authentication's GoogleAuthProvider: turns a Google account's id token into
// a credential that the FirebaseAuth stand-in signs in.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
