package app.di;

import app.cache.dao.ContactDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

import dagger.internal.Preconditions;

public final class ProvideContactDaoFactory {
    /**
     * provideContactDao returns a ContactDao, and the type here must match that method.
     */
    public static ContactDao get(DatabaseModule instance, DorrafenDB db) {
        ContactDao provideContactDao = instance.provideContactDao(db);
        Preconditions.checkNotNullFromProvides(provideContactDao);
        return provideContactDao;
    }
}
