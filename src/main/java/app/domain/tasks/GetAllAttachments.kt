/*
 * Loads all attachments once, when the flow is collected, and emits each mapped model as a Success
 * followed by a Progress percentage; an empty list emits only Idle.INSTANCE.
 */
package app.domain.tasks

import app.cache.repository.AttachmentRepository
import app.mapping.AttachmentMapper
import app.result.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.roundToInt

class GetAllAttachments(
    private val attachmentsRepository: AttachmentRepository,
    private val attachmentMapper: AttachmentMapper,
) {
    fun observeAttachments(): Flow<AsyncResult> = flow {
        val attachments = attachmentsRepository.getAttachments()
        if (attachments.isEmpty()) {
            emit(AsyncResult.Idle.INSTANCE)
        } else {
            for (index in attachments.indices) {
                emit(AsyncResult.Success(attachmentMapper.toModel(attachments[index])))
                // Progress in percent after each mapped attachment; the last one reports 100
                if (index == attachments.size - 1) {
                    emit(AsyncResult.Progress(100))
                } else {
                    // With three attachments, index 0 reports 0 and index 1 reports 33 (100/3
                    // rounded); the last one reports 100.
                    emit(AsyncResult.Progress(((index * 100f) / attachments.size).roundToInt()))
                }
            }
        }
    }
}
