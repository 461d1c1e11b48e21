/*
 * Updates either a contact or a category from an ExpandRequest, then reads that group back, maps
 * it to a ContactItem and fills in each task's attachments. The branch is picked by the runtime
 * type of params: a ContactDTO goes through the contact store and contact mapper, and anything
 * else is cast to CategoryDTO and handled by the task repository and category mapper. Any
 * exception, including a failed cast, becomes a FeatureFailure.
 */
package app.domain.tasks

import app.cache.repository.AttachmentRepository
import app.cache.repository.ContactStore
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.domain.core.Either.Left
import app.domain.core.Either.Right
import app.error.Failure
import app.mapping.AttachmentMapper
import app.mapping.CategoryMapper
import app.mapping.ContactMapper
import app.mapping.TaskRelationMapper
import app.model.ContactGroupedTasks
import app.model.TasksGroupedByCategory
import app.task.dto.CategoryDTO
import app.task.dto.ContactDTO
import app.task.dto.ContactItem
import app.task.dto.ExpandRequest
import javax.inject.Inject

/**
 * Refreshes a shallow grouping.
 * The use case knows better on which type to refresh.
 */
class RefreshContactGroupedDetails @Inject constructor(
    private val contactRepository: ContactStore,
    private val categoryRepository: app.cache.repository.TaskRepository,
    private val attachmentsRepository: AttachmentRepository,
    private val contactMapper: ContactMapper,
    private val categoryMapper: CategoryMapper,
    private val groupedTasksMapper: TaskRelationMapper,
    private val attachmentMapper: AttachmentMapper,
) : BaseUseCase<ExpandRequest, ContactItem>() {

    /**
     * Store the shallow mapping's flags and refresh the detailed views.
     *
     */
    override suspend fun run(params: ExpandRequest): Either<Failure, ContactItem> {
        return try {
            // The same ContactDTO test is repeated below to pick the mapper, so both checks must
            // stay in step.
            val contactGroupedTasks = if (params is ContactDTO) {
                // The update runs before the read so the returned group already reflects it.
                contactRepository.updateContact(contactMapper.toEntity(params))
                contactRepository.getContactGroupById(params.id)
            } else {
                categoryRepository.updateCategory(categoryMapper.toEntity(params as CategoryDTO))
                // Categories are looked up by uid, while contacts are looked up by id.
                categoryRepository.getTaskGroupByCategoryId(params.uid)
            }
            val item =
                if (params is ContactDTO) groupedTasksMapper.toTaskContactModel(contactGroupedTasks as ContactGroupedTasks)
                else groupedTasksMapper.toTaskCategoryModel(contactGroupedTasks as TasksGroupedByCategory)
            if (item.tasks.isNotEmpty())
                // Each task is replaced by a copy whose attachments come from the repository, with
                // one query per task id.
                item.tasks =  item.tasks.map { task ->
                    task.copy(
                        attachments  = attachmentMapper.toModels(attachmentsRepository.getAttachmentsForTask(task.id))
                    )
                }
            Right(item)
        } catch (ex: Exception) {
            // Errors from the update, the read, the mapping or the attachment lookup all end here.
            Left(Failure.FeatureFailure(ex))
        }
    }
}
