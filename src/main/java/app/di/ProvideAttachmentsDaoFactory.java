package app.di;

import app.cache.dao.AttachmentDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

public final class ProvideAttachmentsDaoFactory implements i.a.a {
    /**
     * Delegates to DatabaseModule.provideAttachmentsDao for the given database and builds nothing
     * itself.
     */
    public static AttachmentDao get(DatabaseModule instance, DorrafenDB db) {
        AttachmentDao provideAttachmentsDao = instance.provideAttachmentsDao(db);
        g.b.d_2.d(provideAttachmentsDao);
        return provideAttachmentsDao;
    }
}
