package user.auth.mapper;

import f.d.c.p.q;

import user.auth.model.User;

import j.z.d.m_2;

public final class UserMapper {
    public final User toDomain(q firebaseUser) {
        m_2.e(firebaseUser, "firebaseUser");
        String uid = firebaseUser.s0();
        m_2.d(uid, "uid");
        // l0, m0 and p0 fill name, email and pic by position, so keep this order.
        return new User(uid, firebaseUser.l0(), firebaseUser.m0(), firebaseUser.p0());
    }
}
