/*
 * Static provider helper that gets the AttachmentDao from DatabaseModule for the given database,
 * and applies Dagger's null check before returning it.
 */
package app.di;

import app.cache.dao.AttachmentDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

import dagger.internal.Preconditions;

public final class ProvideAttachmentsDaoFactory {
    public static AttachmentDao get(DatabaseModule instance, DorrafenDB db) {
        AttachmentDao provideAttachmentsDao = instance.provideAttachmentsDao(db);
        Preconditions.checkNotNullFromProvides(provideAttachmentsDao);
        return provideAttachmentsDao;
    }
}
