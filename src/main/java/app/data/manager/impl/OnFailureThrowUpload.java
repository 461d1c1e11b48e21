/*
 * Shared failure listener that passes each exception it receives to
 * CloudFileManagerImpl.UploadFlow.onFailure.
 */
package app.data.manager.impl;

public final class OnFailureThrowUpload implements f.d.a.c.l.f_2 {
    public static final OnFailureThrowUpload INSTANCE = new OnFailureThrowUpload();

    @Override
    public final void b(Exception exc) {
        CloudFileManagerImpl.UploadFlow.onFailure(exc);
        throw null;
    }
}
