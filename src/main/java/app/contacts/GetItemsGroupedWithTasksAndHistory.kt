/*
 * Streams every contact group and every task by category as one merged list in Result values, with
 * no id filter. Idle is emitted first, then a Success on each changed value from either source.
 * Upstream work runs on Dispatchers.IO, and a thrown failure ends the stream with a single Error.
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

/**
 * Use case for observing items grouped with tasks and history.
 *
 */
class GetItemsGroupedWithTasksAndHistory(
    private val contactRepository: ContactStore,
    private val categoryRepository: TaskRepository,
    private val groupedTasksMapper: TaskRelationMapper
) {

    operator fun invoke(): Flow<Result> = flow {
        // Emitted before any combined data exists.
        emit(Result.Idle.INSTANCE)
        // No Success appears until both repositories have emitted at least once.
        combine(
            contactRepository.observeAllContactGroups().distinctUntilChanged(),
            categoryRepository.observeAllTasksByCategory().distinctUntilChanged()
        ) { contacts, categories ->
            listOf(contacts.map(groupedTasksMapper::toTaskContactModel), categories.map(groupedTasksMapper::toTaskCategoryModel)).flatten()
        }.collect { result ->
            emit(Result.Success(result))
        }
    }.flowOn(Dispatchers.IO).catch { throwable ->
        emit(Result.Error(Exception(throwable.message)))
    }
}
