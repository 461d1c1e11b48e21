/*
 * Closes the application database if it is open, as a suspend-style call.
 */
package app.cache.repository;

import com.dorrafen.application.cache.manager.DorrafenDB;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseCleanerImpl implements DatabaseCleaner {
    public final DorrafenDB database;

    public DatabaseCleanerImpl(DorrafenDB dorrafenDB) {
        Intrinsics.checkNotNullParameter(dorrafenDB, "dorrafenDB");
        this.database = dorrafenDB;
    }

    @Nullable
    public Object cleanupIfNeeded(@NonNull Continuation<? super Unit> continuation) {
        // Checking isOpen first makes a repeat call do nothing; returning Unit.INSTANCE instead of
        // suspending means the call completes at once.
        if (database.isOpen()) database.close();
        return Unit.INSTANCE;
    }
}
