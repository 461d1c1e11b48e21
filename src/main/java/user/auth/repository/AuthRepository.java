/*
 * Authentication contract: current-user lookup, sign-out, and a suspending credential sign-in that
 * yields Firebase's AuthResult.
 */
package user.auth.repository;

import user.auth.model.User;

import kotlin.coroutines.Continuation;

public interface AuthRepository {
    User getCurrentUser();
    void signOut();
    Object signInWithCredential(com.google.firebase.auth.AuthCredential credential, Continuation<? super com.google.firebase.auth.AuthResult> continuation);
}
