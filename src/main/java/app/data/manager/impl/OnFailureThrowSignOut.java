/*
 * Shared failure listener that passes each exception it receives to
 * CloudFileManagerImpl.SignOutFlow.onFailure.
 */
package app.data.manager.impl;

public final class OnFailureThrowSignOut implements f.d.a.c.l.f_2 {
    public static final OnFailureThrowSignOut INSTANCE = new OnFailureThrowSignOut();

    @Override
    public final void b(Exception exc) {
        CloudFileManagerImpl.SignOutFlow.onFailure(exc);
        throw null;
    }
}
