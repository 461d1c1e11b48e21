/*
 * Static provider helper that gets the CategoryDao from DatabaseModule for the given database,
 * with Dagger's check that the module did not return null.
 */
package app.di;

import app.cache.dao.CategoryDao;

import com.dorrafen.application.cache.manager.DorrafenDB;

import dagger.internal.Preconditions;

public final class ProvideCategoryDaoFactory {
    /**
     * provideCategoryDao yields a CategoryDao, and this returns it unchanged.
     */
    public static CategoryDao get(DatabaseModule instance, DorrafenDB db) {
        CategoryDao provideCategoryDao = instance.provideCategoryDao(db);
        Preconditions.checkNotNullFromProvides(provideCategoryDao);
        return provideCategoryDao;
    }
}
