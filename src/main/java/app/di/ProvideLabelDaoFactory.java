/*
 * Static provider helper that gets the LabelDao from DatabaseModule for the given database, after
 * Dagger's null check.
 */
package app.di;

import app.cache.dao.LabelDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

import dagger.internal.Preconditions;

public final class ProvideLabelDaoFactory {
    public static LabelDao get(DatabaseModule instance, DorrafenDB db) {
        LabelDao provideLabelDao = instance.provideLabelDao(db);
        Preconditions.checkNotNullFromProvides(provideLabelDao);
        return provideLabelDao;
    }
}
