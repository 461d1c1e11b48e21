/*
 * Static provider helper that has DatabaseModule build the DorrafenDB from a Context, and rejects
 * a null database before returning it.
 */
package app.di;

import android.content.Context;

import com.dorrafen.application.cache.manager.DorrafenDB;

import dagger.internal.Preconditions;

public final class ProvideDatabaseFactory {
    public static DorrafenDB get(DatabaseModule instance, Context context) {
        DorrafenDB buildDatabase = instance.buildDatabase(context);
        Preconditions.checkNotNullFromProvides(buildDatabase);
        return buildDatabase;
    }
}
