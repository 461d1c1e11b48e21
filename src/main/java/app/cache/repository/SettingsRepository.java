/*
 * Exposes settings as a Flow of AsyncResult values for observers.
 */
package app.cache.repository;

import app.result.AsyncResult;

import kotlinx.coroutines.flow.Flow;

public interface SettingsRepository {
    public Flow<AsyncResult> observe();
}
