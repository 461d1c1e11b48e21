/*
 * Wraps a single repository query for the ids of contacts with open tasks in a cold Flow.
 */
package app.categorize

import app.cache.repository.TaskContactCategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetContactsWithTasksOpen(
    private val taskRepository: TaskContactCategoryRepository,
) {

    /**
     * Each collection reruns the query and emits one list; flowOn runs it on Dispatchers.IO while
     * the collector stays on its own context.
     */
    operator fun invoke(): Flow<List<Long>> = flow {
        val contactIds = taskRepository.getContactIdsWithOpenTasks(1234567890L)
        emit(contactIds)
    }
        .flowOn(Dispatchers.IO)
}
