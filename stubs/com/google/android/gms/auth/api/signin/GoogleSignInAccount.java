// Stand-in for Google Sign-In's GoogleSignInAccount: the picked account. Its id token carries the
// account's claims (sub, a stable id made from the account name; email) as Base64 JSON, which the
// Firebase Auth stand-in reads; no server signs it.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getIdToken() {
        try {
            String sub = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
            String claims = new JSONObject().put("sub", sub).put("email", email).toString();
            return Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
