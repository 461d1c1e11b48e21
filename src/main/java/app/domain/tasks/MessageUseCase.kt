package app.domain.tasks

import app.cache.repository.AttachmentRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

/**
 * Stores an attachment's image backup (base64) by attachment id, or clears it with null; true when
 * the attachment exists.
 */
class MessageUseCase(private val attachmentsRepository: AttachmentRepository) :
    BaseUseCase<Pair<Long, String?>, Boolean>() {
    override suspend fun run(params: Pair<Long, String?>): Either<Failure, Boolean> = try {
        Either.Right(attachmentsRepository.updateImageBackup(params.first, params.second))
    } catch (e: Exception) {
        Either.Left(Failure.FeatureFailure(e))
    }
}
