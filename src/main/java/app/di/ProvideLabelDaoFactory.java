package app.di;

import app.cache.dao.LabelDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

public final class ProvideLabelDaoFactory implements i.a.a {
    /**
     * The label DAO comes from DatabaseModule.provideLabelDao for the given database.
     */
    public static LabelDao get(DatabaseModule instance, DorrafenDB db) {
        LabelDao provideLabelDao = instance.provideLabelDao(db);
        g.b.d_2.d(provideLabelDao);
        return provideLabelDao;
    }
}
