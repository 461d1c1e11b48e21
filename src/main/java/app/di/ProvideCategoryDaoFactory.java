package app.di;

import app.cache.dao.NoteDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

public final class ProvideCategoryDaoFactory implements i.a.a {
    /**
     * provideCategoryDao yields a NoteDao, and this returns it unchanged.
     */
    public static NoteDao get(DatabaseModule instance, DorrafenDB db) {
        NoteDao provideCategoryDao = instance.provideCategoryDao(db);
        g.b.d_2.d(provideCategoryDao);
        return provideCategoryDao;
    }
}
