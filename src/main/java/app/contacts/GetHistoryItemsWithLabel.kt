/*
 * Streams the history list for one label by combining the contact history filtered by that label
 * id with tasks by category. Both are mapped and concatenated with contacts first, and each result
 * is emitted as Success after an initial Idle.
 */
package app.contacts

import app.cache.repository.ContactStore
import app.cache.repository.TaskRepository
import app.domain.core.Result
import app.mapping.TaskRelationMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetHistoryItemsWithLabel(
    private val contactRepository: ContactStore,
    private val categoryRepository: TaskRepository,
    private val groupedTasksMapper: TaskRelationMapper
) {

    operator fun invoke(label: Long): Flow<Result> {

        return flow {
            emit(Result.Idle.INSTANCE)
            // Only the contact source takes the label; the category source takes no argument.
            // distinctUntilChanged on each source skips recombining when that source repeats an
            // equal list.
            combine(
                contactRepository.observeContactHistoryByLabel(label).distinctUntilChanged(),
                categoryRepository.observeTasksByCategory().distinctUntilChanged()
            ) { contacts, categories ->
                listOf(contacts.map { groupedTasksMapper.toTaskContactModel(it) },
                    categories.map { groupedTasksMapper.toTaskCategoryModel(it) }).flatten()
            }.collect { emit(Result.Success(it)) }

        }.flowOn(Dispatchers.IO).catch { emit(Result.Error(Exception(it.message))) }
    }
}
