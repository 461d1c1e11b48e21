package app.di;

import app.cache.dao.TaskDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

public final class ProvideContactDaoFactory implements i.a.a {
    /**
     * provideContactDao returns a TaskDao, and the type here must match that method.
     */
    public static TaskDao get(DatabaseModule instance, DorrafenDB db) {
        TaskDao provideContactDao = instance.provideContactDao(db);
        g.b.d_2.d(provideContactDao);
        return provideContactDao;
    }
}
