/*
 * Adapts the Firebase authentication client to AuthRepository. The current Firebase user becomes
 * the app's User through the injected UserMapper, sign-out is passed straight through, and
 * credential sign-in suspends the caller on the Firebase task through the coroutine await bridge.
 * Both collaborators are fixed when the object is built.
 */
package app.data.manager.impl;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseUser;

import user.auth.mapper.UserMapper;
import user.auth.model.User;
import user.auth.repository.AuthRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryImpl implements AuthRepository {
    public final FirebaseAuth authentication;
    public final UserMapper userMapper;

    public AuthRepositoryImpl(UserMapper userMapper, FirebaseAuth firebaseAuth) {
        Intrinsics.checkNotNullParameter(userMapper, "userMapper");
        Intrinsics.checkNotNullParameter(firebaseAuth, "authentication");
        this.userMapper = userMapper;
        this.authentication = firebaseAuth;
    }

    @Override
    public User getCurrentUser() {
        FirebaseUser firebaseUser = this.authentication.getCurrentUser();
        // With no signed-in user the result is null rather than a mapped User, so callers must
        // handle null.
        if (firebaseUser == null) {
            return null;
        }
        return this.userMapper.toDomain(firebaseUser);
    }

    @Override
    public void signOut() {
        this.authentication.signOut();
    }

    @Override
    public Object signInWithCredential(com.google.firebase.auth.AuthCredential credential, Continuation<? super com.google.firebase.auth.AuthResult> continuation) {
        com.google.android.gms.tasks.Task task = this.authentication.signInWithCredential(credential);
        Intrinsics.checkNotNullExpressionValue(task, "authentication.signInWit\u2026ial(googleAuthCredential)");
        // await suspends the caller until the task completes, then yields its AuthResult or throws
        // the task's exception.
        return kotlinx.coroutines.tasks.TasksKt.await(task, continuation);
    }
}
