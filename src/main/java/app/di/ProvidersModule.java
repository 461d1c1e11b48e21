/*
 * Builds the app's service objects from platform and Firebase handles. Each method first checks
 * its inputs for null, then returns either a new implementation object or one obtained from a
 * library entry point. The Provide*Factory helpers call these methods and add Dagger's null check
 * on the result. The module itself keeps no fields, so it holds no state between calls.
 */
package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import app.analytics.ActivityListener;
import app.analytics.AnalyticsTracker;
import app.data.manager.impl.AuthRepositoryImpl;
import app.data.manager.impl.CloudFileManagerImpl;
import app.data.manager.impl.FirebaseDBManagerImpl;
import app.shell.ActivityNavigator;
import app.shell.AnalyticsLogger;
import user.auth.mapper.UserMapper;
import user.auth.repository.AuthRepository;
import user.auth.repository.CloudFileManager;
import user.auth.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProvidersModule {
    /**
     * Returns a new ActivityNavigator bound to the given context as the ActivityListener.
     */
    public final ActivityListener provideStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ActivityNavigator(context);
    }

    public final AuthRepository provideAuthRepository(UserMapper userMapper, FirebaseAuth firebaseAuth) {
        Intrinsics.checkNotNullParameter(userMapper, "userMapper");
        Intrinsics.checkNotNullParameter(firebaseAuth, "authentication");
        return new AuthRepositoryImpl(userMapper, firebaseAuth);
    }

    /**
     * The cloud file manager needs only the auth client.
     */
    public final CloudFileManager provideCloudFileManager(FirebaseAuth authentication) {
        Intrinsics.checkNotNullParameter(authentication, "authentication");
        return new CloudFileManagerImpl(authentication);
    }

    public final RequestManager provideRequestManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Glide.with ties the RequestManager to the given context's lifecycle where it can, so the
        // context passed in governs when image loads are paused or cleared.
        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
        return requestManager;
    }

    public final AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analytics");
        return new AnalyticsLogger(firebaseAnalytics);
    }

    public final PlacesClient providePlacesClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Places.createClient requires the Places SDK to be initialized beforehand; otherwise it
        // throws.
        PlacesClient createClient = Places.createClient(context);
        Intrinsics.checkNotNullExpressionValue(createClient, "createClient(context)");
        return createClient;
    }

    /**
     * Both the database reference and the auth client go to FirebaseDBManagerImpl, which serves as
     * the UserRepository.
     */
    public final UserRepository provideUserRepository(DatabaseReference reference, FirebaseAuth authentication) {
        Intrinsics.checkNotNullParameter(reference, "dbReference");
        Intrinsics.checkNotNullParameter(authentication, "authentication");
        return new FirebaseDBManagerImpl(reference, authentication);
    }
}
