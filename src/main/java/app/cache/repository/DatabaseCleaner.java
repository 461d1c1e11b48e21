package app.cache.repository;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DatabaseCleaner {
    /**
     * Delivers Unit once any cleanup has finished.
     */
    Object cleanupIfNeeded(@NonNull Continuation<? super Unit> continuation);
}
