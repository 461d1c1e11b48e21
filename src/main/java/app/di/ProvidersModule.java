package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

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

import j.z.d.m_2;

/**
 * Every provider builds a new object on each call. Whether an instance is shared is decided by the
 * caller.
 */
public final class ProvidersModule {
    /**
     * Declared as an ActivityListener, but what it returns is a new ActivityNavigator bound to the
     * given context.
     */
    public final ActivityListener provideStorage(Context context) {
        m_2.e(context, "context");
        return new ActivityNavigator(context);
    }

    public final AuthRepository provideAuthRepository(UserMapper userMapper, FirebaseAuth firebaseAuth) {
        m_2.e(userMapper, "userMapper");
        m_2.e(firebaseAuth, "authentication");
        return new AuthRepositoryImpl(userMapper, firebaseAuth);
    }

    /**
     * CloudFileManagerImpl receives only the auth instance and nothing else from this module.
     */
    public final CloudFileManager provideCloudFileManager(FirebaseAuth authentication) {
        m_2.e(authentication, "authentication");
        return new CloudFileManagerImpl(authentication);
    }

    public final f.b.a.j_2 provideRequestManager(Context context) {
        m_2.e(context, "context");
        f.b.a.j_2 requestManager = f.b.a.c.t(context);
        m_2.d(requestManager, "with(context)");
        return requestManager;
    }

    public final AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        m_2.e(firebaseAnalytics, "analytics");
        return new AnalyticsLogger(firebaseAnalytics);
    }

    public final PlacesClient providePlacesClient(Context context) {
        m_2.e(context, "context");
        // Places must already be initialized with an API key, or createClient throws.
        PlacesClient createClient = Places.createClient(context);
        m_2.d(createClient, "createClient(context)");
        return createClient;
    }

    /**
     * FirebaseDBManagerImpl gets both the database reference and the auth instance, in that order.
     */
    public final UserRepository provideUserRepository(f.d.c.s.d_2 reference, FirebaseAuth authentication) {
        m_2.e(reference, "dbReference");
        m_2.e(authentication, "authentication");
        return new FirebaseDBManagerImpl(reference, authentication);
    }
}
