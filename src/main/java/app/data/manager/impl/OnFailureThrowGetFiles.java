/*
 * Shared failure listener that passes each exception it receives to
 * CloudFileManagerImpl.GetFilesFlow.onFailure.
 */
package app.data.manager.impl;

public final class OnFailureThrowGetFiles implements f.d.a.c.l.f_2 {
    public static final OnFailureThrowGetFiles INSTANCE = new OnFailureThrowGetFiles();

    @Override
    public final void b(Exception exc) {
        CloudFileManagerImpl.GetFilesFlow.onFailure(exc);
        throw null;
    }
}
