/*
 * Observes the contacts and tasks for one id, merges them into one list and streams it as Result
 * values. Idle comes first, then a Success each time either source emits a changed value. Upstream
 * work runs on Dispatchers.IO, and a failure ends the stream with one Error that keeps only the
 * message.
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
 * Use case for observing items grouped with tasks
 *
 */
class GetItemsGroupedWithTasks(
    private val contactRepository: ContactStore,
    private val categoryRepository: TaskRepository,
    private val groupedTasksMapper: TaskRelationMapper
) {

    operator fun invoke(
        id: Long
    ): Flow<Result> = flow {
        // Reaches collectors before combine has data from both sources.
        emit(Result.Idle.INSTANCE)
        // combine waits until both sources have emitted once, then re-runs on each new value from
        // either; the contact models come before the task models in the list.
        combine(
            contactRepository.observeContactGroupsByLabel(id).distinctUntilChanged(),
            categoryRepository.observeTasksByCategoryId(id).distinctUntilChanged()
        ) { contacts, categories ->
            listOf(contacts.map(groupedTasksMapper::toTaskContactModel), categories.map(groupedTasksMapper::toTaskCategoryModel)).flatten()
        }.collect { result ->
            emit(Result.Success(result))
        }
    }.flowOn(Dispatchers.IO).catch { throwable ->
        emit(Result.Error(Exception(throwable.message)))
    }
}
