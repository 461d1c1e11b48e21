/*
 * Zero-argument Kotlin function used as BitmapCache's lazy initializer; invoking it returns the
 * single instance held in BitmapCache.Holder.
 */
package app.util2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapCacheInitializer extends Lambda<BitmapCache> implements Function0<BitmapCache> {
    public static final BitmapCacheInitializer INSTANCE = new BitmapCacheInitializer();

    public BitmapCacheInitializer() {
        super(0);
    }

    @Override
    public final BitmapCache invoke() {
        return BitmapCache.Holder.INSTANCE.getCacheInstance();
    }
}
