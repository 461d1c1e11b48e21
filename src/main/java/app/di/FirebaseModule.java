/*
 * Supplies Firebase handles: a Realtime Database reference to the "userProfile" child of the
 * default database, the FirebaseAuth instance, and FirebaseAnalytics for the given Context.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;

import dagger.Module;
import dagger.Provides;

@Module
public final class FirebaseModule {

    @Provides
    public final DatabaseReference provideUserProfileReference() {
        return DatabaseKt.getDatabase(Firebase.INSTANCE).getReference("userProfile");
    }

    @Provides
    public final FirebaseAuth provideFirebaseAuth() {
        // getInstance returns the default app's shared instance, so every request yields the same
        // object.
        return FirebaseAuth.getInstance();
    }

    @Provides
    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
