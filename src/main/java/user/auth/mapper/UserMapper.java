/*
 * Converts a Firebase user into the app's User by copying uid, display name, email and photo URI.
 * Only uid is required to be non-null; the other three may be null.
 */
package user.auth.mapper;

import com.google.firebase.auth.FirebaseUser;

import user.auth.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserMapper {
    public final User toDomain(FirebaseUser firebaseUser) {
        Intrinsics.checkNotNullParameter(firebaseUser, "firebaseUser");
        String uid = firebaseUser.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "uid");
        return new User(uid, firebaseUser.getDisplayName(), firebaseUser.getEmail(), firebaseUser.getPhotoUrl());
    }
}
