package app.di;

import android.content.Context;

public final class ProvideRequestManagerFactory implements i.a.a {
    /**
     * Comes from ProvidersModule.provideRequestManager and is built from the given context.
     */
    public static f.b.a.j_2 get(ProvidersModule instance, Context context) {
        f.b.a.j_2 provideRequestManager = instance.provideRequestManager(context);
        g.b.d_2.d(provideRequestManager);
        return provideRequestManager;
    }
}
