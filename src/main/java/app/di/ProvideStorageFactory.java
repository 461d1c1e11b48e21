package app.di;

import android.content.Context;

import app.analytics.ActivityListener;

public final class ProvideStorageFactory implements i.a.a {
    /**
     * Returns what ProvidersModule.provideStorage gives, an ActivityNavigator for this context.
     */
    public static ActivityListener get(ProvidersModule instance, Context context) {
        ActivityListener provideStorage = instance.provideStorage(context);
        g.b.d_2.d(provideStorage);
        return provideStorage;
    }
}
