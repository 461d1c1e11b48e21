// Stand-in for Firebase Authentication (not served here): sign-in kept in the app's process, with
// no server. It starts signed out; signInWithCredential signs in a local user made from the Google
// account that the credential's id token names (see GoogleAuthProvider); signOut signs out.
// Only the members the app calls.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Application app;
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    /** One instance per app process: a new process starts signed out. */
    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** The id token holds the account's claims (sub, email, name) as Base64 JSON. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(credential.idToken, Base64.URL_SAFE), StandardCharsets.UTF_8));
            FirebaseUser user = new FirebaseUser(claims.getString("sub"),
                    claims.optString("name", null), claims.optString("email", null));
            currentUser = user;
            return Tasks.forResult(() -> user);
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            return Tasks.forException(new IllegalArgumentException("invalid id token", e));
        }
    }
}
