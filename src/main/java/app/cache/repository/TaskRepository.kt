package app.cache.repository

import app.model.Category
import app.model.TasksGroupedByCategory

import kotlinx.coroutines.flow.Flow

/**
 * Flow methods return streams to collect. Suspend methods deliver one result each: Unit for
 * deletes and updates, and a Long from insertCategory.
 */
interface TaskRepository {
    fun observeTasksByCategory(): Flow<List<TasksGroupedByCategory>>

    suspend fun loadTasksByCategory(): List<TasksGroupedByCategory>
    suspend fun getCategoryById(categoryId: Long): Category?
    suspend fun setCategoryExpanded(categoryId: Long, expanded: Int): Boolean
    suspend fun getCategoryByName(name: String): Category?

    fun observeTasksByCategoryId(categoryId: Long): Flow<List<TasksGroupedByCategory>>

    fun observeAllTasksByCategory(): Flow<List<TasksGroupedByCategory>>
    suspend fun updateCategoriesCollapse(type: Int)
    suspend fun insertCategory(category: Category): Long
    suspend fun getTaskGroupByCategoryId(categoryId: Long): TasksGroupedByCategory?
    suspend fun deleteCategory(category: Category)
    suspend fun updateCategory(category: Category)
    fun observeCategories(): Flow<List<Category>>
}
