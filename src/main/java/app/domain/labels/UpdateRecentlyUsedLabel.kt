/*
 * Passes the Long parameter to markLabelUsed on the label repository; success yields Right(true),
 * and any Exception becomes a Left holding a PermissionFailure that wraps it.
 */
package app.domain.labels

import app.cache.repository.LabelRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class UpdateRecentlyUsedLabel(private val labelRepository: LabelRepository) :
    BaseUseCase<Long, Boolean>() {
    override suspend fun run(params: Long): Either<Failure, Boolean> = try {
        labelRepository.markLabelUsed(params)
        Either.Right(true)
    } catch (e: Exception) {
        Either.Left(Failure.PermissionFailure(e))
    }
}
