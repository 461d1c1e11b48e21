/*
 * Use case that asks the DatabaseCleaner to run cleanupIfNeeded, answering Right(true) when it
 * returns and wrapping any thrown Exception in Failure.ParseFailure.
 */
package app.database2

import app.cache.repository.DatabaseCleaner
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class CloseDatabase(
    private val settingsRepository: DatabaseCleaner
) : BaseUseCase<Unit, Boolean>() {

    override suspend fun run(params: Unit): Either<Failure, Boolean> {
        return try {
                settingsRepository.cleanupIfNeeded()
                Either.Right(true)
        } catch (e: Exception) {
            Either.Left(Failure.ParseFailure(e))
        }
    }
}
