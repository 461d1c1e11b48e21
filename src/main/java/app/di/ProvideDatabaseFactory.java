package app.di;

import android.content.Context;

import com.dorrafen.application.cache.manager.DorrafenDB;

public final class ProvideDatabaseFactory implements i.a.a {
    /**
     * Every call runs buildDatabase again, so sharing one database is left to callers.
     */
    public static DorrafenDB get(DatabaseModule instance, Context context) {
        DorrafenDB buildDatabase = instance.buildDatabase(context);
        g.b.d_2.d(buildDatabase);
        return buildDatabase;
    }
}
