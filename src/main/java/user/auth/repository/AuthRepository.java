package user.auth.repository;

import user.auth.model.User;

import j.w.d_2;

public interface AuthRepository {
    /**
     * AuthRepositoryImpl returns null here when nobody is signed in, so callers must check for
     * null.
     */
    User getCurrentUser();
    void signOut();
    Object signInWithCredential(f.d.c.p.c credential, d_2<? super f.d.c.p.d_2> continuation);
}
