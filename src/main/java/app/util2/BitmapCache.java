/*
 * In-memory bitmap cache for the whole app. get and put on any instance go to one shared instance,
 * reached through a Kotlin Lazy whose initializer returns the instance built in Holder. Both
 * swallow exceptions, so get returns null on a miss or on any failure.
 */
package app.util2;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This class represents memory cache to save the bitmap file in the app
 */
public final class BitmapCache {

    public static final BitmapCache.Companion companion = new BitmapCache.Companion(null);
    public static final Lazy<BitmapCache> lazyInstance = LazyKt.lazy(BitmapCacheInitializer.INSTANCE);
    /**
     * With LruCache's default entry size of 1, this keeps at most 1024 bitmaps and evicts the
     * least recently used one beyond that.
     */
    public final LruCache<Object, Object> cache = new LruCache<>(1024);

    public BitmapCache() {
    }

    public BitmapCache(DefaultConstructorMarker marker) {
        this();
    }

    public final Bitmap get(String key) {
        try {
            // Reads the shared instance, not this, so every BitmapCache object sees the same
            // entries.
            BitmapCache instance = companion.getInstance();
            return (Bitmap) instance.cache.get(key);
        } catch (Exception exception) {
            return null;
        }
    }

    public final void put(String key, Bitmap bitmap) {
        try {
            BitmapCache instance = companion.getInstance();
            instance.cache.put(key, bitmap);
        } catch (Exception exception) {
        }

    }

    public static final class Holder {
        public static final BitmapCache.Holder INSTANCE = new BitmapCache.Holder();
        public static final BitmapCache cacheInstance = new BitmapCache((DefaultConstructorMarker) null);

        public final BitmapCache getCacheInstance() {
            return cacheInstance;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BitmapCache getInstance() {
            return BitmapCache.lazyInstance.getValue();
        }
    }
}
