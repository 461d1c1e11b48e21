/*
 * Static provider helper returning the Glide RequestManager that ProvidersModule obtains for a
 * Context, after Dagger's null check.
 */
package app.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Preconditions;

public final class ProvideRequestManagerFactory {
    public static RequestManager get(ProvidersModule instance, Context context) {
        RequestManager provideRequestManager = instance.provideRequestManager(context);
        Preconditions.checkNotNullFromProvides(provideRequestManager);
        return provideRequestManager;
    }
}
