/*
 * Static provider helper returning the ActivityListener that ProvidersModule.provideStorage builds
 * from a Context, after Dagger's null check.
 */
package app.di;

import android.content.Context;

import app.analytics.ActivityListener;

import dagger.internal.Preconditions;

public final class ProvideStorageFactory {
    public static ActivityListener get(ProvidersModule instance, Context context) {
        ActivityListener provideStorage = instance.provideStorage(context);
        Preconditions.checkNotNullFromProvides(provideStorage);
        return provideStorage;
    }
}
