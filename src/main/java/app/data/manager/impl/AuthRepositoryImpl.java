package app.data.manager.impl;

import com.google.firebase.auth.FirebaseAuth;

import f.d.c.p.q;

import user.auth.mapper.UserMapper;
import user.auth.model.User;
import user.auth.repository.AuthRepository;

import j.w.d_2;
import j.z.d.m_2;

/**
 * Delegates all work to the injected FirebaseAuth and keeps no sign-in state of its own.
 */
public final class AuthRepositoryImpl implements AuthRepository {
    public final FirebaseAuth authentication;
    public final UserMapper userMapper;

    public AuthRepositoryImpl(UserMapper userMapper, FirebaseAuth firebaseAuth) {
        m_2.e(userMapper, "userMapper");
        m_2.e(firebaseAuth, "authentication");
        this.userMapper = userMapper;
        this.authentication = firebaseAuth;
    }

    @Override
    public User getCurrentUser() {
        // A null result means no signed-in user, so null is returned and the mapper is never
        // called.
        q firebaseUser = this.authentication.d();
        if (firebaseUser == null) {
            return null;
        }
        return this.userMapper.toDomain(firebaseUser);
    }

    @Override
    public void signOut() {
        this.authentication.h();
    }

    @Override
    public Object signInWithCredential(f.d.c.p.c credential, d_2<? super f.d.c.p.d_2> continuation) {
        // The sign-in task goes to k.a.q3.a.a with the caller's continuation, and that call's
        // result is returned unchanged.
        f.d.a.c.l.k_2 task = this.authentication.g(credential);
        m_2.d(task, "authentication.signInWit\u2026ial(googleAuthCredential)");
        return k.a.q3.a.a(task, continuation);
    }
}
