package app.cache.repository

interface DatabaseCleaner {
    /**
     * Returns once any cleanup has finished.
     */
    suspend fun cleanupIfNeeded()
}
